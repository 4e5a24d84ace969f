package com.appbrain.b;

/**
 * Stand-in for the AppBrain SDK's message builder base, which is not rebuilt here: only what
 * com.appbrain.g.d calls.
 */
public abstract class k extends b {
  public abstract k b();

  public abstract s c();

  public abstract boolean d();
}
