package com.appbrain.b;

/**
 * Stand-in for the AppBrain SDK's message type, which is not rebuilt here.
 */
public interface s {
}
