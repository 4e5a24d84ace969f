/*
 * Stopwatch based on System.nanoTime. start records the start time and stop freezes the reading.
 * resume moves the start forward by the paused span so the pause is not counted.
 * getElapsedMilliseconds reads the live or frozen span, and the static formatters render
 * milliseconds as text.
 */
package com.ralbezo.fishy.fishing.fish.game.free.core;

public class Timer {

	private final long nanosPerMilli = 1000000L;
	private long startTime = 0;
	private long stopTime = 0;
	private boolean running = false;
	
	public void start() {
		startTime = System.nanoTime();
		running = true;
	}
 
	public void stop() {
		stopTime = System.nanoTime();
		running = false;
	}

	public void resume() {
		// Started at 0 s, stopped at 5 s and resumed at 8 s, startTime becomes 3 s, so the reading
		// at 10 s is 7 s.
		startTime = startTime + System.nanoTime() - stopTime;
		running = true;
	}
	
	/**
	 * After reset, the timer is not running and both times are 0, so the elapsed time reads 0
	 * until start is called.
	 */
	public void reset() {
		startTime = 0;
		stopTime = 0;
		running = false;
	}
 
	public long getElapsedMilliseconds() {
		long elapsed = 0;
		if (running) {
			// Integer division drops any fraction of a millisecond.
			elapsed = ((System.nanoTime() - startTime) / nanosPerMilli);
		}
		else {
			elapsed = ((stopTime - startTime) / nanosPerMilli);
		}
		return elapsed;
	}
	
	public String getElapsed() {
		return formatTimeMMSS(getElapsedMilliseconds());
	}
	
	//formats milliseconds as MM:SS, capped at 59:59
	public static String formatTimeMMSS(long elapsed) {
		int mins = ((int) ((elapsed) / 60000));
		int secs = ((int) (elapsed / 1000 % 60));
		String minutes = String.format("%02d",mins);
		String seconds = String.format("%02d",secs);
		
		String elapsedStr;
		// 125000 ms gives "02:05"; a value of zero or below also gives "59:59".
		if (( elapsed > 0) && ( elapsed < 3600000)) {
			elapsedStr = minutes + ":" + seconds;
		}
		else {
			elapsedStr = "59:59";
		}
		return elapsedStr;
	}
	
	/**
	 * Same rules as formatTimeMMSS with hundredths added: 125340 ms gives "02:05:34", and
	 * out-of-range values give "59:59:99".
	 */
	public static String formatTimeMMSSHH(long elapsed) {
		int mins = ((int) ((elapsed) / 60000));
		int secs = ((int) (elapsed / 1000 % 60));
		int hundredths = ((int) (elapsed / 10 % 100));
		String minutes = String.format("%02d",mins);
		String seconds = String.format("%02d",secs);
		String hundredthsStr = String.format("%02d",hundredths);
	
		String elapsedStr;
		if (( elapsed > 0) && ( elapsed < 3600000)) {
			elapsedStr = minutes + ":" + seconds + ":" + hundredthsStr;
		}
		else {
			elapsedStr = "59:59:99";
		}
		return elapsedStr;
	}
}
