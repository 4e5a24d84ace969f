/*
 * Holds the shared services and every screen. They are created once at startup, after settings and
 * assets have loaded, and the game opens on the splash screen. Screens reach each other, the audio
 * and the platform resolver through these public fields.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.Game;

public class MyGame extends Game
{
	public ActionResolver actionResolver;
	public Audio audio;
	public GameScreen gameScreen;
	public GameoverScreen gameoverScreen;
	public SplashScreen splashScreen;
	public ModeScreen modeScreen;
	public MenuScreen menuScreen;
	public OptionsScreen optionsScreen;
	public CreditsScreen creditsScreen;
	
	public MyGame (ActionResolver actionResolver)
	{
		this.actionResolver = actionResolver;
	}

	@Override
	public void create ()
	{
		Settings.load();
		// The counter is incremented after load, so it includes this launch; it reaches storage
		// when Settings.save() next runs, for example on pause.
		Settings.runGameCounter++;
		// Assets must load before any screen is built, because the screen constructors create
		// widgets from Assets.
		Assets.load(this);
		audio = new Audio();
		creditsScreen = new CreditsScreen(this);
		gameoverScreen = new GameoverScreen(this);
		gameScreen = new GameScreen(this);
		menuScreen = new MenuScreen(this);
		modeScreen = new ModeScreen(this);
		optionsScreen = new OptionsScreen(this);
		splashScreen = new SplashScreen(this);
		setScreen(splashScreen);
	}
	
	@Override
	public void pause ()
	{
		// A running round is switched to Paused, so it does not carry on unattended when the app
		// resumes. Settings are saved on every pause, whatever the game state.
		if (gameScreen.gameState == GameScreen.GameState.Running) gameScreen.gameState = GameScreen.GameState.Paused;
		Settings.save();
	}

	@Override
	public void dispose ()
	{
		audio.dispose();
		creditsScreen.dispose();
		gameoverScreen.dispose();
		gameScreen.dispose();
		menuScreen.dispose();
		modeScreen.dispose();
		optionsScreen.dispose();
	}
}
