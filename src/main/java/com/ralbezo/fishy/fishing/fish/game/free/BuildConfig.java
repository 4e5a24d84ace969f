package com.ralbezo.fishy.fishing.fish.game.free;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
