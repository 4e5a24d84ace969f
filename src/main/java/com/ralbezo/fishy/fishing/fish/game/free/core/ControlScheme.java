/*
 * Lists the three input modes; Character.update adds a speed multiplier only for TILT.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

public enum ControlScheme {
	DPAD,
	TILT,
	TOUCH
}
