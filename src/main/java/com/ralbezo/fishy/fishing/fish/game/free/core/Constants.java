/*
 * Holds compile-time settings shared across the game: the virtual screen size, the app title,
 * outbound link strings, the default share message, GPGS and ad unit identifiers, rating-prompt
 * thresholds and the interstitial delay.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

public class Constants {
	public final static int WIDTH = 800;
	public final static int HEIGHT = 480;
	/**
	 * The cast to float comes before the division, so the result is 800/480 ≈ 1.667 rather than
	 * the integer result 1.
	 */
	public final static float ASPECT_RATIO = (float) WIDTH / HEIGHT;
	
	public final static String APP_TITLE = "Little Fish";

	public final static String BLOG_URL = "http://blog.exampledev.example";
	public final static String FACEBOOK_URL = "http://www.facebook.com/ExampleDev";
	public final static String TWITTER_URL = "http://twitter.com/ExampleDev";
	public final static String YOUTUBE_URL = "http://www.youtube.com/user/ExampleDev";
	public final static String GOOGLE_PLAY_ALL_APPS_URL = "https://play.google.com/store/apps/developer?id=ExampleDev";
	public final static String GOOGLE_PLAY_THIS_APP_URL = "https://play.google.com/store/apps/details?id=com.example.littlefish";
	
	/**
	 * Built once when the class initializes, from APP_TITLE and GOOGLE_PLAY_THIS_APP_URL, so
	 * changing either one also changes this message.
	 */
	public final static String DEFAULT_FACEBOOK_MESSAGE = "I've been playing " + APP_TITLE + "!\n\nGet the FREE android game here\n" + Constants.GOOGLE_PLAY_THIS_APP_URL;
	
	public final static String GPGS_LEADERBOARD_ID = "YOUR_GPGS_LEADERBOARD_ID";
	public final static String GPGS_ACHIEVEMENT_1 = "YOUR_GPGS_ACHIEVEMENT_1_ID";
	public final static String GPGS_ACHIEVEMENT_2 = "YOUR_GPGS_ACHIEVEMENT_2_ID";
	public final static String GPGS_ACHIEVEMENT_3 = "YOUR_GPGS_ACHIEVEMENT_3_ID";
	public final static String GPGS_ACHIEVEMENT_4 = "YOUR_GPGS_ACHIEVEMENT_4_ID";
	public final static String GPGS_ACHIEVEMENT_5 = "YOUR_GPGS_ACHIEVEMENT_5_ID";
	
	public final static String ADMOB_BANNER_AD_UNIT_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
	public final static String ADMOB_INTERSTITIAL_AD_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
	
	/**
	 * Compile-time constants are copied into the classes that read them, so a changed value takes
	 * effect only after those classes are recompiled.
	 */
	public final static int APPRATER_LAUNCHES_UNTIL_PROMPT = 5;
	public final static int APPRATER_DAYS_UNTIL_PROMPT = 1;
	
	public final static float ADMOB_INTERSTITIAL_GAMEOVER_DELAY = 2f;
}
