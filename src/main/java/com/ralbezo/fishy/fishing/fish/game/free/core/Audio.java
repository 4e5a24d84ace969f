/*
 * Loads every listed sound and music track once at construction from audio/<name>.ogg, keyed by
 * name. The play, stop and volume methods then look tracks up by that key. A name that is not in
 * the lists returns null from the map, so the call on it throws NullPointerException.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;
import java.util.Map;

public class Audio {
	private Map<String, Sound> sounds;
	private Map<String, Music> musics;
		
	/**
	 * Adding a name here is enough to load it. For example, "click" loads audio/click.ogg.
	 */
	private final String[] soundNames = {
		"click",
		"chew",
		"gameover"
	};
	
	private final String[] musicNames = {
		"gameMusic",
		"menuMusic"
	};
	
	public Audio() {
		sounds = new HashMap<String, Sound>();
		musics = new HashMap<String, Music>();
		
		for (String name : soundNames) {
			sounds.put(name, Gdx.audio.newSound(Gdx.files.internal("audio/" + name + ".ogg")));
		}
		
		for (String name : musicNames) {
			musics.put(name, Gdx.audio.newMusic(Gdx.files.internal("audio/" + name + ".ogg")));
		}
	}
	
	/**
	 * The instance id that loop() returns is dropped, so this looping sound can only be stopped
	 * through stopSound or stopAllSounds, which stop every instance of it.
	 */
	public void playAndLoopSound(String name) {
		Sound sound = sounds.get(name);
		sound.loop();
	}
	
	public void playAndLoopMusic(String name) {
		Music music = musics.get(name);
		music.setLooping(true);
		music.play();
	}
	
	public void playSound(String name) {
		Sound sound = sounds.get(name);
		sound.play();
	}
	
	public void playMusic(String name) {
		Music music = musics.get(name);
		music.play();
	}
	
	/**
	 * Sound.stop() with no id stops every playing instance of that sound.
	 */
	public void stopSound(String name) {
		Sound sound = sounds.get(name);
		sound.stop();
	}
	
	public void stopMusic(String name) {
		Music music = musics.get(name);
		music.stop();
	}
	
	public void stopAllSounds() {
		for (Map.Entry<String, Sound> sound : sounds.entrySet()) {
			sound.getValue().stop();
		}
	}
	
	public void stopAllMusics() {
		for (Map.Entry<String, Music> music : musics.entrySet()) {
			music.getValue().stop();
		}
	}
	
	/**
	 * Releases every sound and music track. The maps still hold them afterward, so no other method
	 * may be called once this has run.
	 */
	public void dispose() {
		for (Map.Entry<String, Sound> sound : sounds.entrySet()) {
			sound.getValue().dispose();
		}
		
		for (Map.Entry<String, Music> music : musics.entrySet()) {
			music.getValue().dispose();
		}
	}
	
	public void setMusicVolume(String name, float vol) {
		Music music = musics.get(name);
		music.setVolume(vol);
	}
}
