package com.appbrain.b;

/**
 * Stand-in for the AppBrain SDK's immutable byte string, which is not rebuilt here: only the
 * empty value that com.appbrain.g.d starts from.
 */
public final class d {
  public static final d a = new d();

  private d() {
  }
}
