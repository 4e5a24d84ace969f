package com.appbrain.b;

/**
 * Stand-in for the AppBrain SDK's builder base, which is not rebuilt here: only what
 * com.appbrain.g.d calls.
 */
public abstract class b {
  public abstract b a();
}
