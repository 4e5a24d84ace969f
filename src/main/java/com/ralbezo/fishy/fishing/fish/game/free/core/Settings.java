/*
 * Process-wide static settings and scores, shared by the screens and kept in a local file as
 * KEY:value lines. load clears the local highscores and then sets each field whose key it finds.
 * save rewrites the whole file from the current fields. addScore keeps the local list at its top
 * five in descending order. Global scores are held in a map keyed by name; sortGlobalScores
 * rebuilds an insertion-ordered copy sorted by descending score.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Settings {

	/**
	 * The path is resolved against libGDX local storage.
	 */
	public static final String file = ".fishy";
	
	/**
	 * These defaults stay in force for any key that load does not find.
	 */
	public static ControlScheme controlScheme = ControlScheme.TOUCH;
	public static GameMode gameMode = GameMode.NORMAL;
	public static boolean soundEnabled = true;
	public static boolean vibrateEnabled = false;
    public static boolean debugEnabled = false;
	public static float tiltAdjustmentMultiplier = 1f;
	public static int runGameCounter = 0;
	/**
	 * After addScore this holds at most five scores in descending order; save writes one HIGHSCORE
	 * line per entry.
	 */
	public static Array<Integer> localHighscores = new Array<Integer>(); 
	/**
	 * Keyed by name, so adding a score under an existing name replaces that name's earlier score.
	 */
	public static Map<String, Long> globalHighscores = new HashMap<String, Long>();
	/**
	 * A LinkedHashMap iterates in insertion order, which sortGlobalScores sets to descending
	 * score.
	 */
	public static Map<String, Long> orderedGlobalScores = new LinkedHashMap<String, Long>();
	
	public static void load() {
		// Cleared first so that loading again does not duplicate HIGHSCORE entries; other fields
		// keep their current values when their key is absent.
		localHighscores.clear();
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(Gdx.files.local(file).read()));
			Array<String> fileContentLines = new Array<String>();
			while (true) {
				String fileContentLine = in.readLine();
				if(fileContentLine == null ) break;
				fileContentLines.add(fileContentLine);
			}
			for (int i = 0; i < fileContentLines.size; i++){
				// "GAME_MODE:NORMAL" splits into the key and "NORMAL"; a line with no colon throws
				// when index 1 is read.
				String[] lineValues = fileContentLines.get(i).split(":"); 
				if(lineValues[0].contentEquals("CONTROL_SCHEME")) {
					controlScheme = ControlScheme.valueOf(lineValues[1]);
				}
				if(lineValues[0].contentEquals("GAME_MODE")) {
					gameMode = GameMode.valueOf(lineValues[1]);
				}
				if(lineValues[0].contentEquals("SOUND_ENABLED")) {
					soundEnabled = Boolean.parseBoolean(lineValues[1]);
				}
				if(lineValues[0].contentEquals("VIBRATE_ENABLED")) {
					vibrateEnabled = Boolean.parseBoolean(lineValues[1]);
				}
                if(lineValues[0].contentEquals("DEBUG_ENABLED")) {
                    debugEnabled = Boolean.parseBoolean(lineValues[1]);
                }
				if(lineValues[0].contentEquals("RUN_GAME_COUNTER")) {
					runGameCounter = Integer.parseInt(lineValues[1]);
				}
				if(lineValues[0].contentEquals("TILT_ADJUSTMENT_MULTIPLIER")) {
					tiltAdjustmentMultiplier = Float.parseFloat(lineValues[1]);
				}
				if(lineValues[0].contentEquals("HIGHSCORE")) {
					localHighscores.add(Integer.parseInt(lineValues[1]));
				}
			}
		} catch (Throwable ignored) {
		
		} finally {
			try {
				if (in != null) in.close();
			} catch (IOException ignored) {
			}
		}
	}

	public static void save() {
		BufferedWriter out = null;
		try {
			// Passing false overwrites the file instead of appending, so each save replaces all
			// earlier contents.
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.local(file).write(false)));
			out.write("CONTROL_SCHEME:"
					.concat(controlScheme.name())
					.concat("\n"));
			out.write("GAME_MODE:"
					.concat(gameMode.name())
					.concat("\n"));
			out.write("SOUND_ENABLED:"
					.concat(Boolean.toString(soundEnabled))
					.concat("\n"));
			out.write("VIBRATE_ENABLED:"
					.concat(Boolean.toString(vibrateEnabled))
					.concat("\n"));
			out.write("DEBUG_ENABLED:"
					.concat(Boolean.toString(debugEnabled))
					.concat("\n"));
			out.write("RUN_GAME_COUNTER:"
					.concat(Integer.toString(runGameCounter))
					.concat("\n"));
			out.write("TILT_ADJUSTMENT_MULTIPLIER:"
					.concat(Float.toString(tiltAdjustmentMultiplier))
					.concat("\n"));
			// Scores are written in the current array order, so load rebuilds the same order.
			for (int score : localHighscores) {
				out.write("HIGHSCORE:"
						.concat(Integer.toString(score))
						.concat("\n"));
			}
		} catch (IOException ignored) {
		
		} finally {
			try {
				if (out != null) out.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * With [90,70,50,30,10], adding 60 sorts ascending, reverses to [90,70,60,50,30,10], and
	 * truncating drops the 10.
	 */
	public static void addScore(int score) {
		localHighscores.add(score);
		localHighscores.sort();
		localHighscores.reverse();
		localHighscores.truncate(5);
	}
	
	public static void addGlobalScore(String name, long score) {
		globalHighscores.put(name, score);
	}

	public static void sortGlobalScores() {
		List<Map.Entry<String, Long>> entries = new ArrayList<Map.Entry<String, Long>>(globalHighscores.entrySet());
		Collections.sort(entries, new Comparator<Map.Entry<String, Long>>() {
			@Override
			public int compare(Map.Entry<String, Long> e1, Map.Entry<String, Long> e2) {
				// Comparing e2 to e1 gives descending order; the sort is stable, so tied scores
				// keep the HashMap's iteration order, which is unspecified.
				return e2.getValue().compareTo(e1.getValue());
			}
		});
		// The ordered map only reflects scores added before this call, so call it again after
		// addGlobalScore.
		orderedGlobalScores.clear();
		for (Map.Entry<String, Long> entry : entries) {
			orderedGlobalScores.put(entry.getKey(), entry.getValue());
		}
	}
}
