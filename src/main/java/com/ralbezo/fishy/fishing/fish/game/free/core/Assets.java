/*
 * Loads the UI skin and one texture atlas into static fields and looks up each named region. All
 * of this is shared program-wide. load must run before any field here is read, because every field
 * is null until then. dispose releases the skin and atlas, after which the region fields still
 * point at regions whose textures are gone.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class Assets {	
	/**
	 * Owns the textures behind every region field below, so those regions stay usable only until
	 * dispose() runs.
	 */
	public static TextureAtlas atlas;
	/**
	 * Holds the fonts and widget styles read from the skin JSON; its font textures are given a
	 * linear filter in load.
	 */
	public static Skin skin;
	
	public static TextureRegion backdrop;
	public static TextureRegion buttonFbShare;
	public static TextureRegion buttonGpShare;
	public static TextureRegion buttonMenu;
	public static TextureRegion buttonPlay;
	public static TextureRegion controlPause;
	public static TextureRegion controlPlay;
	public static TextureRegion fishBones;
	/**
	 * Each fish color gets eight regions, numbered 0 through 7, all looked up by the same name in
	 * the atlas.
	 */
	public static TextureRegion fishGreen0;
	public static TextureRegion fishGreen1;
	public static TextureRegion fishGreen2;
	public static TextureRegion fishGreen3;
	public static TextureRegion fishGreen4;
	public static TextureRegion fishGreen5;
	public static TextureRegion fishGreen6;
	public static TextureRegion fishGreen7;
	public static TextureRegion fishOrange0;
	public static TextureRegion fishOrange1;
	public static TextureRegion fishOrange2;
	public static TextureRegion fishOrange3;
	public static TextureRegion fishOrange4;
	public static TextureRegion fishOrange5;
	public static TextureRegion fishOrange6;
	public static TextureRegion fishOrange7;
	public static TextureRegion fishRed0;
	public static TextureRegion fishRed1;
	public static TextureRegion fishRed2;
	public static TextureRegion fishRed3;
	public static TextureRegion fishRed4;
	public static TextureRegion fishRed5;
	public static TextureRegion fishRed6;
	public static TextureRegion fishRed7;
	public static TextureRegion iconBlog;
	public static TextureRegion iconFacebook;
	public static TextureRegion iconGoogleplay;
	public static TextureRegion iconTwitter;
	public static TextureRegion iconYoutube;
	public static TextureRegion invaderLogo;
	public static TextureRegion paused;
	public static TextureRegion title;
	
	public static void load(MyGame game) {	
		// The skin is loaded before the atlas, and its fonts are looked up right away, so a skin
		// file that lacks any of the three font names fails here during load.
		skin = new Skin(Gdx.files.internal("skins/uiskin.json"));
		
		// A linear filter for both minification and magnification makes text drawn at a scaled
		// size look smooth instead of blocky. Fonts that share a texture simply get the same
		// filter set again.
		skin.getFont("credits-font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		skin.getFont("default-font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		skin.getFont("hud-font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// Reads the atlas description and its page images from internal files.
		atlas = new TextureAtlas(Gdx.files.internal("textures/images.atlas"));
		
		// findRegion returns null for a name the atlas does not contain, so a misspelled name only
		// shows up later, when that region is drawn.
		backdrop = atlas.findRegion("backdrop");
		buttonFbShare = atlas.findRegion("buttonFbShare");
		buttonGpShare = atlas.findRegion("buttonGpShare");
		buttonMenu = atlas.findRegion("buttonMenu");
		buttonPlay = atlas.findRegion("buttonPlay");
		controlPause = atlas.findRegion("controlPause");
		controlPlay = atlas.findRegion("controlPlay");
		fishBones = atlas.findRegion("fishBones");
		fishGreen0 = atlas.findRegion("fishGreen0");
		fishGreen1 = atlas.findRegion("fishGreen1");
		fishGreen2 = atlas.findRegion("fishGreen2");
		fishGreen3 = atlas.findRegion("fishGreen3");
		fishGreen4 = atlas.findRegion("fishGreen4");
		fishGreen5 = atlas.findRegion("fishGreen5");
		fishGreen6 = atlas.findRegion("fishGreen6");
		fishGreen7 = atlas.findRegion("fishGreen7");
		fishOrange0 = atlas.findRegion("fishOrange0");
		fishOrange1 = atlas.findRegion("fishOrange1");
		fishOrange2 = atlas.findRegion("fishOrange2");
		fishOrange3 = atlas.findRegion("fishOrange3");
		fishOrange4 = atlas.findRegion("fishOrange4");
		fishOrange5 = atlas.findRegion("fishOrange5");
		fishOrange6 = atlas.findRegion("fishOrange6");
		fishOrange7 = atlas.findRegion("fishOrange7");
		fishRed0 = atlas.findRegion("fishRed0");
		fishRed1 = atlas.findRegion("fishRed1");
		fishRed2 = atlas.findRegion("fishRed2");
		fishRed3 = atlas.findRegion("fishRed3");
		fishRed4 = atlas.findRegion("fishRed4");
		fishRed5 = atlas.findRegion("fishRed5");
		fishRed6 = atlas.findRegion("fishRed6");
		fishRed7 = atlas.findRegion("fishRed7");
		iconBlog = atlas.findRegion("iconBlog");
		iconFacebook = atlas.findRegion("iconFacebook");
		iconGoogleplay = atlas.findRegion("iconGoogleplay");
		iconTwitter = atlas.findRegion("iconTwitter");
		iconYoutube = atlas.findRegion("iconYoutube");
		invaderLogo = atlas.findRegion("invaderLogo");
		paused = atlas.findRegion("paused");
		title = atlas.findRegion("title");
	}
	
	/**
	 * Call this only after load; if load never ran, skin is null and this throws.
	 */
	public static void dispose() {
		skin.dispose();
		atlas.dispose();
	}	
}
