// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener): how the
// navigator speaks.
package com.baidu.navisdk.comapi.tts;

public interface IBNTTSPlayerListener {

	int playTTSText(String speech, int preempt);

	int getTTSState();

	void phoneHangUp();

	void phoneCalling();
}
