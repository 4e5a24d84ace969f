/*
 * Opens the game in a desktop LWJGL window titled and sized from Constants, handing MyGame the
 * desktop action resolver.
 */
package com.ralbezo.fishy.fishing.fish.game.free.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.ralbezo.fishy.fishing.fish.game.free.core.Constants;
import com.ralbezo.fishy.fishing.fish.game.free.core.MyGame;

public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = Constants.APP_TITLE;
		config.width = Constants.WIDTH;
		config.height = Constants.HEIGHT;
		// The window starts at the world's own size, so the screens' stretch viewport begins at a
		// scale of one.
		new LwjglApplication(new MyGame(new DesktopActionResolver()), config);
	}
}
