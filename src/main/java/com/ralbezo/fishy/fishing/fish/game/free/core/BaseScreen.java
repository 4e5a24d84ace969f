/*
 * Gives every screen a scene2d Stage over the fixed world and a black clear each frame; show sends
 * all input to that stage, resize rescales it and dispose frees it, so an override must call super
 * to keep this.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Base of every screen: a stage over the 800x480 world that takes the input while the screen is
 * shown. Subclasses call super.render first, then draw.
 */
public abstract class BaseScreen implements Screen {
	protected final MyGame game;
	protected final Stage stage;

	public BaseScreen(MyGame game) {
		this.game = game;
		// The stretch viewport fills the whole window, so the aspect ratio can distort, but stage
		// touch points always come back in world units.
		stage = new Stage(new StretchViewport(Constants.WIDTH, Constants.HEIGHT));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera, keeping world (0, 0) at the bottom-left after every
		// resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
