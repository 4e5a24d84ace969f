/*
 * Walks every screen around play through the shared harness, pressing buttons by text or image,
 * stepping frames, and checking which screen shows, what Settings and its file hold, and which
 * calls reach the spied audio, the action resolver and Gdx.net. The resolver's signed-in answer is
 * forced both ways to test each Play Games path.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import static com.ralbezo.fishy.fishing.fish.game.free.core.Harness.button;
import static com.ralbezo.fishy.fishing.fish.game.free.core.Harness.field;
import static com.ralbezo.fishy.fishing.fish.game.free.core.Harness.frames;
import static com.ralbezo.fishy.fishing.fish.game.free.core.Harness.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doCallRealMethod;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.ralbezo.fishy.fishing.fish.game.free.desktop.DesktopActionResolver;
import java.lang.reflect.Field;
import org.junit.Test;

/** The screens around play: start, menu, Play Games, mode, game over, options and credits. */
public class ScreensTest {
	/**
	 * Global scores come back keyed by this name, as the later ticker check shows.
	 */
	private final String user = System.getProperty("user.name");

	@Test
	public void startLoadsEverythingAndSplashHandsOverToMenu() throws Exception {
		// The harness game only sets up Gdx; a second game is built so create runs on a counter
		// file written first.
		Harness.start();
		assertEquals(800f / 480f, Constants.ASPECT_RATIO, 1e-6f);
		Gdx.files.local(Settings.file).writeString("RUN_GAME_COUNTER:4\n", false);
		MyGame game = new MyGame(new DesktopActionResolver());
		game.create();
		game.audio = spy(game.audio);
		// create loaded the counter 4 and added one.
		assertEquals(5, Settings.runGameCounter);
		// Every public TextureRegion field of Assets must be loaded by create.
		for (Field region : Assets.class.getFields()) {
			if (region.getType() == TextureRegion.class) assertNotNull(region.getName(), region.get(null));
		}
		for (String font : new String[] {"default-font", "credits-font", "hud-font"}) assertNotNull(Assets.skin.getFont(font));
		for (BaseScreen screen : new BaseScreen[] {game.creditsScreen, game.gameoverScreen, game.gameScreen, game.menuScreen, game.modeScreen, game.optionsScreen}) assertNotNull(screen);
		assertSame(game.splashScreen, game.getScreen());
		// The splash stays for 58 frames, 2.9 s, and gives way to the menu within 6 more, by 3.2
		// s.
		frames(game, 2.9f);
		assertSame(game.splashScreen, game.getScreen());
		frames(game, 0.3f);
		assertSame(game.menuScreen, game.getScreen());
		// Audio was spied after create, so this call came when the menu was shown during those
		// frames.
		verify(game.audio).playAndLoopMusic("menuMusic");
	}

	@Test
	public void menuButtonsAndScoreTicker() {
		MyGame game = Harness.start();
		Settings.addScore(300);
		Settings.addScore(200);
		game.setScreen(game.menuScreen);
		Label ticker = field(game.menuScreen, "bestScoresLabel");
		// Local scores are listed highest first.
		assertEquals("Best Scores (Local) ... 300 ... 200 ... ", ticker.getText().toString());
		float x = ticker.getX();
		frames(game, 1);
		// The ticker scrolls left about 100 world units in one second of frames.
		assertEquals(x - 100, ticker.getX(), 1);
		String[] links = {"Rate Game", "https://play.google.com/store/apps/details?id=com.ralbezo.fishy.fishing.fish.game.free",
			"More Games", "https://play.google.com/store/apps/developer?id=ExampleStudio"};
		for (int i = 0; i < links.length; i += 2) {
			press(game.menuScreen, links[i]);
			verify(Gdx.net).openURI(links[i + 1]);
		}
		// Pairs of button face and the screen it must show.
		Object[] routes = {Assets.buttonPlay, game.modeScreen, "Options", game.optionsScreen, "Credits", game.creditsScreen};
		for (int i = 0; i < routes.length; i += 2) {
			press(game.menuScreen, routes[i]);
			assertSame(routes[i + 1], game.getScreen());
		}
		Settings.soundEnabled = false;
		clearInvocations(game.audio);
		// With sound off, showing the menu starts no music.
		game.setScreen(game.menuScreen);
		verify(game.audio, never()).playAndLoopMusic(anyString());
		press(game.menuScreen, "Quit");
		verify(game.actionResolver).quitApplication();
	}

	@Test
	public void playGamesSignsInThenShowsAndScoresComeBackGlobal() {
		MyGame game = Harness.start();
		// While signed out, each Play Games button asks for a login instead of opening its view.
		doReturn(false).when(game.actionResolver).getSignedInGPGS();
		press(game.menuScreen, "Leaderboard");
		press(game.menuScreen, "Achievements");
		press(game.gameoverScreen, Assets.buttonGpShare);
		verify(game.actionResolver, times(3)).loginGPGS();
		verify(game.actionResolver, never()).getLeaderboardGPGS();
		verify(game.actionResolver, never()).getAchievementsGPGS();
		// With the real answer the views open: the share button on game over opens the leaderboard
		// too, hence two leaderboard calls and no new logins.
		doCallRealMethod().when(game.actionResolver).getSignedInGPGS();
		press(game.menuScreen, "Leaderboard");
		press(game.menuScreen, "Achievements");
		press(game.gameoverScreen, Assets.buttonGpShare);
		verify(game.actionResolver, times(3)).loginGPGS();
		verify(game.actionResolver, times(2)).getLeaderboardGPGS();
		verify(game.actionResolver).getAchievementsGPGS();
		// After game over is shown and rendered once with this score, the global score sits in
		// Settings and the menu ticker ends with the global list.
		Harness.set(game.gameScreen, "score", 700);
		game.setScreen(game.gameoverScreen);
		game.render();
		game.setScreen(game.menuScreen);
		assertEquals(Long.valueOf(700), Settings.orderedGlobalScores.get(user));
		Label ticker = field(game.menuScreen, "bestScoresLabel");
		assertTrue(ticker.getText().toString().endsWith("Best Scores (Global) ... " + user + " : 700 ... "));
	}

	@Test
	public void modeStoresSavesAndStartsAGame() {
		MyGame game = Harness.start();
		// Index i follows GameMode.values(): KIDS, then NORMAL.
		String[] buttons = {"KIDS MODE\n\nnever lose!", "NORMAL MODE\n\nglobal leaderboard!"};
		for (int i = 0; i < 2; i++) {
			game.setScreen(game.modeScreen);
			// A stale score that starting the run must reset to 0.
			Harness.set(game.gameScreen, "score", 900);
			press(game.modeScreen, buttons[i]);
			GameMode mode = GameMode.values()[i];
			assertEquals(mode, Settings.gameMode);
			// Putting the other mode in memory and loading proves the choice was written to the
			// file.
			Settings.gameMode = GameMode.values()[1 - i];
			Settings.load();
			assertEquals(mode, Settings.gameMode);
			assertSame(game.gameScreen, game.getScreen());
			assertEquals(GameScreen.GameState.Running, game.gameScreen.gameState);
			assertEquals(0, game.gameScreen.getScore());
			assertEquals(1, game.gameScreen.getLevel());
		}
		game.setScreen(game.modeScreen);
		Label instruction = field(game.modeScreen, "instructionLabel");
		String[] cycle = {"Eat smaller green fish!", "Avoid bigger green fish!", "Avoid ALL red fish!", "Eat smaller green fish!"};
		// After one second the first hint shows; each next hint follows 4.5 s (90 frames) later,
		// back to the first after three.
		frames(game, 1);
		for (String text : cycle) {
			assertEquals(text, instruction.getText().toString());
			frames(game, 4.5f);
		}
	}

	@Test
	public void gameOverRecordsScoresShowsAdOnceAndUnlocksByTheRules() {
		MyGame game = Harness.start();
		int[] scores = {400, 5000, 100, 900, 300, 700};
		for (int score : scores) {
			Harness.set(game.gameScreen, "score", score);
			game.setScreen(game.gameoverScreen);
		}
		// Only the top five are kept, highest first; 100 falls off.
		assertEquals("[5000, 900, 700, 400, 300]", Settings.localHighscores.toString());
		Settings.localHighscores.clear();
		// Clearing and loading shows the list was saved as well.
		Settings.load();
		assertEquals("[5000, 900, 700, 400, 300]", Settings.localHighscores.toString());
		Label scoreLabel = field(game.gameoverScreen, "scoreLabel"), modeLabel = field(game.gameoverScreen, "modeLabel");
		// The labels hold the last run: 700 in NORMAL mode.
		assertEquals("Score: 700", scoreLabel.getText().toString());
		assertEquals("(NORMAL MODE)", modeLabel.getText().toString());

		press(game.modeScreen, "NORMAL MODE\n\nglobal leaderboard!");
		// Starting a NORMAL run loads an interstitial ad.
		verify(game.actionResolver).loadAdmobInterstitalAd();
		game.setScreen(game.gameoverScreen);
		// The ad shows once, between 1.95 and 4.95 s after game over.
		frames(game, 1.95f);
		verify(game.actionResolver, never()).showAdmobInterstitalAd();
		frames(game, 3);
		verify(game.actionResolver).showAdmobInterstitalAd();
		verify(game.actionResolver, never()).unlockAchievementGPGS(anyString());

		// Logs in on the resolver before the rounds that expect submissions and unlocks.
		game.actionResolver.loginGPGS();
		// Each round is a score, a level and the exact ids to unlock: the id in all three rounds
		// comes every NORMAL game, the one only in round two needs a score above 5000 (5000 fails,
		// 5001 passes), the one in rounds two and three comes at levels 10 and 20, and the one
		// only in round three at level 20.
		Object[][] rounds = {{5000, 9, "CgkI-er2m-kcEAIQAg"}, {5001, 10, "CgkI-er2m-kcEAIQAg CgkI-er2m-kcEAIQAw CgkI-er2m-kcEAIQBA"},
			{0, 20, "CgkI-er2m-kcEAIQAg CgkI-er2m-kcEAIQBA CgkI-er2m-kcEAIQBQ"}};
		for (Object[] round : rounds) {
			Harness.set(game.gameScreen, "score", round[0]);
			Harness.set(game.gameScreen, "level", round[1]);
			clearInvocations(game.actionResolver);
			game.setScreen(game.gameoverScreen);
			frames(game, 1);
			verify(game.actionResolver).submitScoreGPGS((Integer) round[0]);
			for (String id : ((String) round[2]).split(" ")) verify(game.actionResolver).unlockAchievementGPGS(id);
			// Counting all unlocks makes the expected list exact, not just a subset.
			verify(game.actionResolver, times(((String) round[2]).split(" ").length)).unlockAchievementGPGS(anyString());
		}
		// KIDS mode unlocks a single other id and submits no score.
		Settings.gameMode = GameMode.KIDS;
		clearInvocations(game.actionResolver);
		game.setScreen(game.gameoverScreen);
		frames(game, 1);
		verify(game.actionResolver).unlockAchievementGPGS("CgkI-er2m-kcEAIQAQ");
		verify(game.actionResolver, times(1)).unlockAchievementGPGS(anyString());
		verify(game.actionResolver, never()).submitScoreGPGS(anyInt());
		assertEquals("(KIDS MODE)", modeLabel.getText().toString());

		press(game.gameoverScreen, Assets.buttonFbShare);
		// The post carries the last run's score, 0.
		verify(game.actionResolver).fbPost("I scored 0 on Little Fish\n\nGet the FREE android game here\nhttps://play.google.com/store/apps/details?id=com.ralbezo.fishy.fishing.fish.game.free");
		press(game.gameoverScreen, Assets.buttonPlay);
		assertSame(game.modeScreen, game.getScreen());
		game.setScreen(game.gameoverScreen);
		press(game.gameoverScreen, Assets.buttonMenu);
		assertSame(game.menuScreen, game.getScreen());
	}

	@Test
	public void optionsTogglesAreSavedAndComeBack() {
		MyGame game = Harness.start();
		game.setScreen(game.optionsScreen);
		Slider slider = field(game.optionsScreen, "tiltSensitivitySlider");
		String[] cycle = {"DPAD Control", "TILT Control", "TOUCH Control"};
		// The button shows the current scheme and each press moves to the next in ControlScheme
		// order; the slider is visible only under TILT.
		for (int i = 0; i < 3; i++) {
			press(game.optionsScreen, i == 0 ? "TOUCH Control" : cycle[i - 1]);
			assertEquals(ControlScheme.values()[i], Settings.controlScheme);
			button(game.optionsScreen, cycle[i]);
			assertEquals(i == 1, slider.isVisible());
			if (i == 1) slider.setValue(1.5f);
		}
		assertEquals(1.5f, Settings.tiltAdjustmentMultiplier, 0);
		// Sound off stops the music; turning it on again replays the menu music.
		press(game.optionsScreen, "Sound is ON");
		verify(game.audio).stopAllMusics();
		press(game.optionsScreen, "Vibrate is OFF");
		press(game.optionsScreen, "Debug is OFF");
		for (String text : new String[] {"Sound is OFF", "Vibrate is ON", "Debug is ON"}) button(game.optionsScreen, text);
		press(game.optionsScreen, "Sound is OFF");
		verify(game.audio).playAndLoopMusic("menuMusic");
		// Overwrite in memory, then load, to prove every toggle was saved.
		Settings.soundEnabled = Settings.vibrateEnabled = Settings.debugEnabled = false;
		Settings.tiltAdjustmentMultiplier = 1;
		Settings.controlScheme = ControlScheme.DPAD;
		Settings.load();
		assertTrue(Settings.soundEnabled && Settings.vibrateEnabled && Settings.debugEnabled);
		assertEquals(ControlScheme.TOUCH, Settings.controlScheme);
		assertEquals(1.5f, Settings.tiltAdjustmentMultiplier, 0);
		press(game.optionsScreen, Assets.buttonMenu);
		assertSame(game.menuScreen, game.getScreen());
	}

	@Test
	public void creditsIconsOpenTheirPages() {
		MyGame game = Harness.start();
		Object[] links = {Assets.iconGoogleplay, "https://play.google.com/store/apps/developer?id=PixelHarbor",
			Assets.iconFacebook, "http://www.facebook.com/PixelHarbor", Assets.iconTwitter, "http://twitter.com/PixelHarbor",
			Assets.iconBlog, "http://pixelharbor.example", Assets.iconYoutube, "http://www.youtube.com/user/PixelHarbor"};
		game.setScreen(game.creditsScreen);
		frames(game, 1);
		// Each icon opens its page through Gdx.net.
		for (int i = 0; i < links.length; i += 2) {
			press(game.creditsScreen, links[i]);
			verify(Gdx.net).openURI((String) links[i + 1]);
		}
		press(game.creditsScreen, Assets.buttonMenu);
		assertSame(game.menuScreen, game.getScreen());
	}
}
