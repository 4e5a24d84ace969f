package com.appbrain.g;

/**
 * Stand-in for the AppBrain SDK enum that d holds: only the value d starts from.
 */
public enum f {
  INTEGRITY_ONLY
}
