/*
 * Drives the play screen through the shared harness: each test picks a control scheme, presses a
 * mode button to start a run, then feeds keys, touches, tilt or hand-placed enemies and checks the
 * player, score, level and game state.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import static com.ralbezo.fishy.fishing.fish.game.free.core.Harness.field;
import static com.ralbezo.fishy.fishing.fish.game.free.core.Harness.find;
import static com.ralbezo.fishy.fishing.fish.game.free.core.Harness.frames;
import static com.ralbezo.fishy.fishing.fish.game.free.core.Harness.input;
import static com.ralbezo.fishy.fishing.fish.game.free.core.Harness.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.ralbezo.fishy.fishing.fish.game.free.core.GameScreen.GameState;
import org.junit.Test;

/** The play screen: steering, eating and levels, death, pause and the debug overlay. */
public class PlayTest {
	private MyGame game;
	private GameScreen play;

	/**
	 * The scheme is set before the mode button is pressed so the new run reads it; the button text
	 * must match exactly, newlines included.
	 */
	private void start(ControlScheme scheme, String mode) {
		game = Harness.start();
		Settings.controlScheme = scheme;
		press(game.modeScreen, mode + " MODE\n\n" + (mode.equals("KIDS") ? "never lose!" : "global leaderboard!"));
		play = game.gameScreen;
		assertSame(play, game.getScreen());
	}

	private Player player() {
		return field(play, "player");
	}

	/** Puts a fish on the player and plays one frame. */
	private Enemy meet(int radius, boolean edible) {
		Array<Enemy> enemies = field(play, "enemies");
		// Placed on the player's own position with speed 25 and a target at the origin, so the
		// next frame finds them touching.
		Enemy enemy = new Enemy(new Vector2(player().getPosition()), 25, radius, edible);
		enemy.setTarget(new Vector2(0, 0));
		enemies.add(enemy);
		game.render();
		return enemy;
	}

	@Test
	public void dpadMovesStopsTurnsAndKeepsInside() {
		start(ControlScheme.DPAD, "KIDS");
		Vector2 position = player().getPosition();
		input.pressed.addAll(Keys.LEFT, Keys.UP);
		frames(game, 1);
		// The player starts at (400, 240) and the diagonal is normalised: one second at speed 75
		// moves 75/√2 ≈ 53.03 on each axis.
		assertEquals(400 - 75 / Math.sqrt(2), position.x, 0.01f);
		assertEquals(240 + 75 / Math.sqrt(2), position.y, 0.01f);
		input.pressed.clear();
		float x = position.x;
		frames(game, 0.5f);
		// Letting go stops the fish at once, with no drift.
		assertEquals(x, position.x, 0);
		input.pressed.add(Keys.LEFT);
		frames(game, 0.5f);
		// Replaces LEFT with RIGHT in place, so only one direction is held.
		input.pressed.set(0, Keys.RIGHT);
		x = position.x;
		frames(game, 0.5f);
		assertTrue("the fish turns right", position.x > x);
		input.pressed.add(Keys.UP);
		frames(game, 20);
		// The edges are enforced before the frame's move, so the fish ends within one step of them.
		assertTrue(position.epsilonEquals(800 - 17, 480 - 17, 75 * 0.05f));
		input.pressed.clear();
		input.pressed.addAll(Keys.LEFT, Keys.DOWN);
		frames(game, 20);
		assertTrue(position.epsilonEquals(17, 17, 75 * 0.05f));
	}

	@Test
	public void touchSwimsToThePointAndTiltScalesBySensitivity() {
		start(ControlScheme.TOUCH, "KIDS");
		input.touched = true;
		input.x = 600;
		input.y = 100;
		frames(game, 5);
		// Screen y runs down: touching y 100 aims at world y 480 - 100 - 1 = 379, and the fish may
		// stop within 2 units of the point.
		assertTrue(player().getPosition().dst(600, 379) <= 2);

		start(ControlScheme.TILT, "KIDS");
		Settings.tiltAdjustmentMultiplier = 2;
		input.accelerometerY = 5;
		game.render();
		// One frame of tilt moves 75 × multiplier 2 × 0.05 s = 7.5 along x, to (407.5, 240);
		// accelerometer Y drives world x.
		assertEquals(new Vector2(400 + 75 * 2 * 0.05f, 240), player().getPosition());
		// The harness never resets the accelerometer, so it is cleared for later tests.
		input.accelerometerY = 0;
	}

	@Test
	public void eatingFillsThePlayerAndTheNextLevelIsBigger() {
		start(ControlScheme.TOUCH, "NORMAL");
		Enemy fish = meet(17, true);
		assertEquals(100, play.getScore());
		assertFalse(((Array<Enemy>) field(play, "enemies")).contains(fish, true));
		assertNotNull(find(play.stage.getRoot(), a -> a instanceof FishBones));
		verify(game.audio).playSound("chew");
		// A fish of radius 17 lowers hunger by 17/85 = 0.2, so the fifth such meal empties it and
		// completes the level below.
		assertEquals(1 - 17 / 85f, player().getHunger(), 1e-6);
		for (int i = 0; i < 3; i++) meet(17, true);
		assertEquals(GameState.Running, play.gameState);
		// Moves the player so the next meal lands at (300, 240), away from the other fish.
		player().setPosition(300, 240);
		Array<Enemy> enemies = field(play, "enemies");
		Enemy other = new Enemy(new Vector2(500, 100), 25, 30, false);
		other.setTarget(new Vector2(500, 400));
		enemies.add(other);
		meet(17, true);
		assertEquals(GameState.LevelComplete, play.gameState);
		// 100 points per meal, five meals.
		assertEquals(500, play.getScore());
		frames(game, 1);
		assertEquals(GameState.LevelComplete, play.gameState);
		// The other fish has left its course to (500, 400) and moves right while the
		// level-complete pause runs.
		assertTrue(other.getPosition().x > 500);
		// The pause ends between 1 and 5 s after the last meal, and level 2 starts with radius 19.
		frames(game, 4);
		assertEquals(GameState.Running, play.gameState);
		assertEquals(2, play.getLevel());
		assertEquals(19, player().getRadius());
		assertNotNull(find(play.stage.getRoot(), a -> a instanceof Label && ((Label) a).getText().toString().equals("Level 2")));
	}

	@Test
	public void deathEndsNormalRunsButNotKidsRuns() {
		start(ControlScheme.TOUCH, "NORMAL");
		// In NORMAL mode an inedible fish ends the run even at radius 8.
		meet(8, false);
		assertEquals(GameState.GameOver, play.gameState);
		verify(game.audio, atLeastOnce()).stopAllMusics();
		verify(game.audio).playSound("gameover");
		// Play stays shown for 48 frames and game over follows within 4 more, between 2.4 and 2.6
		// s.
		frames(game, 2.4f);
		assertSame(play, game.getScreen());
		frames(game, 0.2f);
		assertSame(game.gameoverScreen, game.getScreen());

		// A second run starts from game over through the mode screen; an edible fish of radius 20
		// ends it too.
		press(game.gameoverScreen, Assets.buttonPlay);
		press(game.modeScreen, "NORMAL MODE\n\nglobal leaderboard!");
		meet(20, true);
		assertEquals(GameState.GameOver, play.gameState);

		start(ControlScheme.TOUCH, "KIDS");
		Settings.vibrateEnabled = true;
		// KIDS mode survives both kinds of death, and each one vibrates once vibrate is on.
		meet(8, false);
		meet(20, true);
		frames(game, 3);
		assertEquals(GameState.Running, play.gameState);
		assertTrue(input.vibrations >= 2);
	}

	@Test
	public void pauseStopsPlayUntilResumed() {
		start(ControlScheme.DPAD, "KIDS");
		game.render();
		// touchDown takes screen coordinates, y down, so (770, 30) lies near the top-right corner
		// of the world, where the pause control is hit.
		play.stage.touchDown(770, 30, 0, 0);
		assertEquals(GameState.Paused, play.gameState);
		input.pressed.add(Keys.LEFT);
		Vector2 position = new Vector2(player().getPosition());
		frames(game, 1);
		assertEquals(position, player().getPosition());
		assertTrue(((Table) field(play, "pausedHudTable")).isVisible());
		// The same spot toggles pause off; it is then paused again to test the Resume button.
		play.stage.touchDown(770, 30, 0, 0);
		assertEquals(GameState.Running, play.gameState);
		play.stage.touchDown(770, 30, 0, 0);
		press(play, "Resume Game");
		assertEquals(GameState.Running, play.gameState);
		frames(game, 1);
		// LEFT is still held, so movement resumes leftward.
		assertTrue(player().getPosition().x < position.x);

		Gdx.files.local(Settings.file).delete();
		// An app pause during play pauses the run and writes the settings file, deleted just
		// before to prove the write.
		game.pause();
		assertEquals(GameState.Paused, play.gameState);
		assertTrue(Gdx.files.local(Settings.file).exists());
		press(play, "Quit Game");
		game.render();
		assertSame(game.gameoverScreen, game.getScreen());
		// On game over an app pause leaves the state alone.
		game.pause();
		assertEquals(GameState.GameOver, play.gameState);
	}

	@Test
	public void debugDrawsCollisionCirclesAndTableLines() {
		start(ControlScheme.TOUCH, "KIDS");
		clearInvocations(Harness.gl);
		game.render();
		verify(Harness.gl, never()).glDrawArrays(eq(GL20.GL_TRIANGLES), anyInt(), anyInt());
		Settings.debugEnabled = true;
		game.render();
		// With debug on, one call draws 2 × 30 × 3 = 180 vertices: two filled circles of 30
		// triangles each.
		verify(Harness.gl).glDrawArrays(GL20.GL_TRIANGLES, 0, 2 * 30 * 3);
		verify(Harness.gl, atLeastOnce()).glDrawArrays(eq(GL20.GL_LINES), eq(0), anyInt());
		// Table debug lines are drawn on other screens too, not only in play.
		game.setScreen(game.optionsScreen);
		clearInvocations(Harness.gl);
		game.render();
		verify(Harness.gl, atLeastOnce()).glDrawArrays(eq(GL20.GL_LINES), eq(0), anyInt());
	}
}
