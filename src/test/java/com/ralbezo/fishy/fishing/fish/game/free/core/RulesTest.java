/*
 * Checks rules that need no rendering: Settings saving and loading, including where load stops on
 * a bad line, the Timer's running time and formatting caps, the Player's hunger and radius, and an
 * Enemy's steering toward its target.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import org.junit.Test;

/** The settings file, the timer, and the rules of play that live in Character, Player and Enemy. */
public class RulesTest {
	@Test
	public void settingsFileRoundTripStopsAtAMalformedLine() {
		// Needed only so Gdx.files works for Settings.
		Harness.start();
		Settings.controlScheme = ControlScheme.DPAD;
		Settings.gameMode = GameMode.KIDS;
		Settings.soundEnabled = false;
		Settings.vibrateEnabled = Settings.debugEnabled = true;
		Settings.tiltAdjustmentMultiplier = 1.7f;
		Settings.runGameCounter = 9;
		Settings.localHighscores.clear();
		Settings.localHighscores.addAll(500, 300);
		// Save, then overwrite every value in memory, so load alone must bring them back.
		Settings.save();
		Settings.controlScheme = ControlScheme.TILT;
		Settings.gameMode = GameMode.NORMAL;
		Settings.soundEnabled = true;
		Settings.vibrateEnabled = Settings.debugEnabled = false;
		Settings.tiltAdjustmentMultiplier = 1;
		Settings.runGameCounter = 0;
		Settings.load();
		assertEquals(ControlScheme.DPAD, Settings.controlScheme);
		assertEquals(GameMode.KIDS, Settings.gameMode);
		assertTrue(!Settings.soundEnabled && Settings.vibrateEnabled && Settings.debugEnabled);
		assertEquals(1.7f, Settings.tiltAdjustmentMultiplier, 0);
		assertEquals(9, Settings.runGameCounter);
		assertEquals("[500, 300]", Settings.localHighscores.toString());

		// Load reads GAME_MODE and the first HIGHSCORE, stops at the bad counter and skips the
		// rest: the counter stays 9, sound stays false from the earlier load, and the list is
		// [10], not [500, 300, 10], so load starts the list empty.
		Gdx.files.local(Settings.file).writeString("GAME_MODE:NORMAL\nHIGHSCORE:10\nRUN_GAME_COUNTER:x\nSOUND_ENABLED:true\nHIGHSCORE:20\n", false);
		Settings.load();
		assertEquals(GameMode.NORMAL, Settings.gameMode);
		assertEquals("[10]", Settings.localHighscores.toString());
		assertEquals(9, Settings.runGameCounter);
		assertFalse(Settings.soundEnabled);
	}

	@Test
	public void timerCountsRunningTimeOnlyAndFormatsWithCaps() throws InterruptedException {
		Timer timer = new Timer();
		timer.start();
		Thread.sleep(50);
		timer.stop();
		long stopped = timer.getElapsedMilliseconds();
		assertTrue(stopped >= 50);
		Thread.sleep(300);
		assertEquals(stopped, timer.getElapsedMilliseconds());
		timer.resume();
		Thread.sleep(50);
		long resumed = timer.getElapsedMilliseconds();
		// The upper bound shows the 300 ms spent stopped is not counted.
		assertTrue(resumed >= stopped + 50 && resumed < stopped + 300);
		timer.reset();
		assertEquals(0, timer.getElapsedMilliseconds());
		// After reset, getElapsed gives the 59:59 cap although getElapsedMilliseconds gives 0.
		assertEquals("59:59", timer.getElapsed());
		assertEquals("02:05", Timer.formatTimeMMSS(125000));
		assertEquals("59:59", Timer.formatTimeMMSS(3600000));
		// 125678 ms is 2 min 5 s and 678 ms, shown as 67 hundredths, cut rather than rounded.
		assertEquals("02:05:67", Timer.formatTimeMMSSHH(125678));
		// Negative times and times of an hour or more both give the cap.
		assertEquals("59:59:99", Timer.formatTimeMMSSHH(-5));
		assertEquals("59:59:99", Timer.formatTimeMMSSHH(3600000));
	}

	@Test
	public void playerFillsUpAndRadiusIsCapped() {
		Player player = new Player(new Vector2(), 75, 50);
		// Given 50, the radius comes out at its cap of 40; the collision radius is 0.8 × 40 = 32.
		assertEquals(40, player.getRadius());
		assertEquals(32, player.getCollisionRadius(), 0);
		player.eat(125);
		assertEquals(0.5f, player.getHunger(), 0);
		assertFalse(player.isFull());
		// 125 halved the hunger, so 200 more would overshoot; hunger stops at 0 and the player is
		// full.
		player.eat(200);
		assertEquals(0, player.getHunger(), 0);
		assertTrue(player.isFull());
	}

	@Test
	public void fishHeadsToItsTargetStopsWithinTwoAndFacesItsWay() {
		Enemy fish = new Enemy(new Vector2(100, 100), 20, 10, true);
		fish.setTarget(new Vector2(50, 100));
		fish.update(1);
		// Speed 20 for one second moves 20 to the left, from 100 to 80.
		assertEquals(new Vector2(80, 100), fish.getPosition());
		assertEquals(Character.FACING_LEFT, fish.getFacing());
		fish.update(1.45f);
		fish.update(1);
		// 1.45 s more moves 29, to 51; being within 2 of the target at 50, the next second moves
		// it not at all and the facing stays.
		assertEquals(51, fish.getPosition().x, 1e-4);
		assertEquals(Character.FACING_LEFT, fish.getFacing());
		fish.setTarget(new Vector2(200, 100));
		fish.update(0.5f);
		// A target to the right flips the facing.
		assertEquals(Character.FACING_RIGHT, fish.getFacing());
	}
}
