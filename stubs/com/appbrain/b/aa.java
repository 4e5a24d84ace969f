package com.appbrain.b;

/**
 * Stand-in for the AppBrain SDK's exception for a message that is not initialised.
 */
public class aa extends RuntimeException {
  public aa() {
  }
}
