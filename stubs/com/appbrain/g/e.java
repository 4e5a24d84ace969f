package com.appbrain.g;

/**
 * Stand-in for the AppBrain SDK interface that the builder d implements.
 */
public interface e {
}
