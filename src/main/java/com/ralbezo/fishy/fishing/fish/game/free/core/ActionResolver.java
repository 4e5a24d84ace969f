/*
 * Declares the platform callbacks that the core game needs: opening a URI, posting a message, GPGS
 * sign-in, scores, leaderboards and achievements, loading and showing interstitial ads, and
 * quitting. An implementation supplies each behavior.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

public interface ActionResolver {
	public void openUri(String uri);
	public void fbPost(String message);
	public void loginGPGS();
	public void submitScoreGPGS(int score);
	public void unlockAchievementGPGS(String achievementId);
	public void getLeaderboardGPGS();
    public void getAchievementsGPGS();
    public boolean getSignedInGPGS();
    public void getScoresDataGPGS();
	public void loadAdmobInterstitalAd();
	public void showAdmobInterstitalAd();
	public void quitApplication();
}
