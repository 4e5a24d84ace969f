package com.ralbezo.fishy.fishing.fish.game.free.desktop;

import com.badlogic.gdx.Gdx;
import com.ralbezo.fishy.fishing.fish.game.free.core.ActionResolver;
import com.ralbezo.fishy.fishing.fish.game.free.core.Settings;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the phone's platform services (Google Play Games, Facebook, AdMob) on the desktop:
 * they are not rebuilt. Sign-in, the leaderboard and achievements are kept in memory for this run,
 * posts and ads are only written to the log, and every call writes one log line.
 */
public class DesktopActionResolver implements ActionResolver {
	private static final String TAG = "Platform";
	private String playerName;
	private final Map<String, Long> leaderboard = new HashMap<String, Long>();
	private final Set<String> achievements = new LinkedHashSet<String>();
	private boolean interstitialLoaded;

	@Override
	public void openUri(String uri) {
		Gdx.app.log(TAG, "openUri " + uri);
		Gdx.net.openURI(uri);
	}

	@Override
	public void fbPost(String message) {
		Gdx.app.log(TAG, "fbPost would post: " + message);
	}

	@Override
	public void loginGPGS() {
		// Signs in at once as the OS user name with no prompt, unlike Google Play Games, whose
		// sign-in can show UI and can fail.
		playerName = System.getProperty("user.name");
		Gdx.app.log(TAG, "loginGPGS signed in as " + playerName);
	}

	@Override
	public void submitScoreGPGS(int score) {
		Long best = leaderboard.get(playerName);
		// Best scores stay in this process's map and are lost on exit, unlike Play Games
		// leaderboards, which are stored on the server.
		if (best == null || score > best) leaderboard.put(playerName, (long) score);
		Gdx.app.log(TAG, "submitScoreGPGS " + score + ", best " + leaderboard.get(playerName));
	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
		achievements.add(achievementId);
		Gdx.app.log(TAG, "unlockAchievementGPGS " + achievementId);
	}

	@Override
	public void getLeaderboardGPGS() {
		Gdx.app.log(TAG, "getLeaderboardGPGS " + leaderboard);
	}

	@Override
	public void getAchievementsGPGS() {
		Gdx.app.log(TAG, "getAchievementsGPGS " + achievements);
	}

	@Override
	public boolean getSignedInGPGS() {
		return playerName != null;
	}

	@Override
	public void getScoresDataGPGS() {
		for (Map.Entry<String, Long> entry : leaderboard.entrySet()) {
			Settings.addGlobalScore(entry.getKey(), entry.getValue());
		}
		Settings.sortGlobalScores();
		Gdx.app.log(TAG, "getScoresDataGPGS " + leaderboard.size() + " entries");
	}

	@Override
	public void loadAdmobInterstitalAd() {
		interstitialLoaded = true;
		Gdx.app.log(TAG, "loadAdmobInterstitalAd loaded");
	}

	@Override
	public void showAdmobInterstitalAd() {
		Gdx.app.log(TAG, interstitialLoaded ? "showAdmobInterstitalAd shown" : "showAdmobInterstitalAd none loaded");
		interstitialLoaded = false;
	}

	@Override
	public void quitApplication() {
		Gdx.app.log(TAG, "quitApplication");
		Gdx.app.exit();
	}
}
