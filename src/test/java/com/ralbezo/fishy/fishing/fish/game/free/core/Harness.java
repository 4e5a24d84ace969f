/*
 * Sets up libGDX once per JVM on the headless backend with a Mockito GL20 and Graphics and a
 * scriptable Input, then for each test wipes the settings file and resets Settings and input
 * before creating a fresh MyGame. The other helpers drive that game: frames steps rendering at the
 * mocked delta, find and button search a screen's actors, press fires a button's listeners, and
 * field and set reach private fields by reflection.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import static org.junit.Assert.assertNotNull;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.IntArray;
import com.ralbezo.fishy.fishing.fish.game.free.desktop.DesktopActionResolver;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import org.junit.Assume;

/**
 * Shared set-up of ../shared/TESTING.md: the headless backend with GL mocked, a test Input for
 * keys, touches, tilt and vibration, and the game built as the launcher builds it.
 */
class Harness {
	/**
	 * Shared by every test; start resets only the keys, the touch flag and the vibration count, so
	 * x, y and the accelerometer keep what the last test left.
	 */
	static final TestInput input = new TestInput();
	/**
	 * Stays null until the first start, which is what makes the backend and mock set-up run only
	 * once.
	 */
	static GL20 gl;

	static class TestInput extends MockInput {
		final IntArray pressed = new IntArray();
		boolean touched;
		int x, y, vibrations;
		float accelerometerX, accelerometerY;

		@Override public boolean isKeyPressed(int key) { return pressed.contains(key); }
		@Override public boolean isTouched() { return touched; }
		@Override public int getX() { return x; }
		@Override public int getY() { return y; }
		@Override public float getAccelerometerX() { return accelerometerX; }
		@Override public float getAccelerometerY() { return accelerometerY; }
		/**
		 * Counts calls instead of vibrating, so tests can read how often the game asked.
		 */
		@Override public void vibrate(int milliseconds) { vibrations++; }
	}

	static MyGame start() {
		String arch = System.getProperty("os.arch");
		// On another architecture the test is skipped, not failed.
		Assume.assumeTrue("libGDX 1.0.1 has desktop natives for x86 only", arch.equals("amd64") || arch.matches("x86.*|i.86"));
		if (gl == null) {
			new HeadlessApplication(new ApplicationAdapter() {});
			gl = mock(GL20.class);
			// A nonzero handle makes shader and program creation look successful.
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			doAnswer(i -> { i.<IntBuffer>getArgument(2).put(0, 1); return null; })
				.when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
			// Link status reads 1 and every other program query reads 0, so a shader reports no
			// active attributes or uniforms.
			doAnswer(i -> { i.<IntBuffer>getArgument(2).put(0, i.<Integer>getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0); return null; })
				.when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
			Graphics graphics = mock(Graphics.class);
			when(graphics.getGL20()).thenReturn(gl);
			// The window matches the 800x480 world, so screen and stage coordinates differ only by
			// the flipped y axis.
			when(graphics.getWidth()).thenReturn(800);
			when(graphics.getHeight()).thenReturn(480);
			// Every render advances the game by 0.05 s, the 20 frames a second that frames counts
			// with.
			when(graphics.getDeltaTime()).thenReturn(0.05f);
			Gdx.gl = Gdx.gl20 = gl;
			Gdx.graphics = graphics;
			Gdx.net = mock(Net.class);
			Gdx.input = input;
		}
		// Settings lives in static fields that outlive a test, so both the file and the values go
		// back to defaults here.
		Gdx.files.local(Settings.file).delete();
		Settings.controlScheme = ControlScheme.TOUCH;
		Settings.gameMode = GameMode.NORMAL;
		Settings.soundEnabled = true;
		Settings.vibrateEnabled = Settings.debugEnabled = false;
		Settings.tiltAdjustmentMultiplier = 1f;
		Settings.globalHighscores.clear();
		Settings.orderedGlobalScores.clear();
		input.pressed.clear();
		input.touched = false;
		input.vibrations = 0;
		// A spy keeps the desktop behaviour while letting tests verify calls and force
		// getSignedInGPGS.
		MyGame game = new MyGame(spy(new DesktopActionResolver()));
		game.create();
		// create builds audio, so the spy can only replace it afterwards; calls made during create
		// reach the real object unseen.
		game.audio = spy(game.audio);
		return game;
	}

	/** Renders the game for the given seconds at 20 frames a second. */
	static void frames(MyGame game, float seconds) {
		// Math.round sets the frame count: 2.4 s gives 48 frames and 0.3 s gives 6.
		for (int i = 0; i < Math.round(seconds * 20); i++) game.render();
	}

	/**
	 * Depth-first in child order, testing each actor before its children; returns null when
	 * nothing matches.
	 */
	static Actor find(Group group, java.util.function.Predicate<Actor> match) {
		for (Actor actor : group.getChildren()) {
			if (match.test(actor)) return actor;
			Actor found = actor instanceof Group ? find((Group) actor, match) : null;
			if (found != null) return found;
		}
		return null;
	}

	/** The screen's button with this text, or with an image of this region. */
	static Button button(BaseScreen screen, Object face) {
		// A String matches a TextButton's text exactly; any other face matches a Button holding an
		// Image whose region is that very object, compared by identity.
		Button button = (Button) find(screen.stage.getRoot(), a -> face instanceof String
			? a instanceof TextButton && ((TextButton) a).getText().toString().equals(face)
			: a instanceof Button && find((Button) a, c -> c instanceof Image
				&& ((TextureRegionDrawable) ((Image) c).getDrawable()).getRegion() == face) != null);
		assertNotNull("no button " + face, button);
		return button;
	}

	static void press(BaseScreen screen, Object face) {
		// Fires a change event at the button itself, so its listeners run without any touch or hit
		// test.
		button(screen, face).fire(new ChangeListener.ChangeEvent());
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void set(Object owner, String name, Object value) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
