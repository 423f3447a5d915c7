// Stand-in for the Baidu navigation SDK's speech device (com.baidu.navisdk.comapi.tts.BNTTSPlayer): speaks
// nothing; it keeps the last text it was given.
package com.baidu.navisdk.comapi.tts;

public class BNTTSPlayer {

	public static final int STATE_IDLE = 1;

	private static String lastText;

	public static void initPlayer() {
	}

	public static int playTTSText(String speech, int preempt) {
		lastText = speech;
		return 0;
	}

	public static int getTTSState() {
		return STATE_IDLE;
	}

	public static String getLastText() {
		return lastText;
	}
}
