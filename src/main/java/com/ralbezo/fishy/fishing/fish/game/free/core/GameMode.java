/*
 * The two play modes; GameScreen ends the game on a losing collision only in NORMAL.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

public enum GameMode {
    KIDS, NORMAL
}
