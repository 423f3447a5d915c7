// Stand-in for the Baidu navigation SDK's speech device (com.baidu.navisdk.comapi.tts.BNTTSPlayer): speaks
// nothing.
package com.baidu.navisdk.comapi.tts;

public class BNTTSPlayer {

	public static final int STATE_IDLE = 1;

	public static void initPlayer() {
	}

	public static int playTTSText(String speech, int preempt) {
		return 0;
	}

	public static int getTTSState() {
		return STATE_IDLE;
	}
}
