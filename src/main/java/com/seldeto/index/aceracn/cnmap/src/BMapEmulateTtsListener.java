/*
 * Supplies speech output to the navigation SDK by forwarding text playback and state queries to
 * the static BNTTSPlayer and returning its results unchanged; phone call events are received but
 * take no action here.
 */
package com.seldeto.index.aceracn.cnmap.src;

import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener;

class BMapEmulateTtsListener implements IBNTTSPlayerListener {

    final BMapNaviEmulate emulate;

    BMapEmulateTtsListener(final BMapNaviEmulate emulate ) {
        this.emulate = emulate;
    }

    @Override
    public int playTTSText(String speech, int bPreempt) {
        return BNTTSPlayer.playTTSText(speech, bPreempt);
    }

    @Override
    public int getTTSState() {
        return BNTTSPlayer.getTTSState();
    }

    @Override
    public void phoneHangUp() {
    }

    @Override
    public void phoneCalling() {
    }
}
