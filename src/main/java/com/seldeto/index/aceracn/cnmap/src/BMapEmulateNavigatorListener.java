/*
 * Handles navigation guidance events for the BMapNaviEmulate screen: the start of navigation
 * dismisses the SDK's wait progress dialog, a page jump with timing 1 or 2 finishes the emulate
 * screen, and every other notification is ignored.
 */
package com.seldeto.index.aceracn.cnmap.src;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;

class BMapEmulateNavigatorListener implements IBNavigatorListener {

    final BMapNaviEmulate emulate;

    BMapEmulateNavigatorListener(final BMapNaviEmulate emulate ) {
        this.emulate = emulate;
    }

    @Override
    public void notifyLoacteData(LocData data) {
    }

    @Override
    public void notifyViewModeChanged(int data) {
    }

    @Override
    public void notifyStartNav() {
        BaiduNaviManager.getInstance().dismissWaitProgressDialog();
    }

    @Override
    public void notifySensorData(SensorData data) {
    }

    @Override
    public void notifyNmeaData(String data) {
    }

    @Override
    public void notifyGPSStatusData(int data) {
    }

    @Override
    public void onYawingRequestSuccess() {
    }

    @Override
    public void onYawingRequestStart() {
    }

    @Override
    public void onPageJump(int jumpTiming, Object arg) {
        // Any jumpTiming other than 1 or 2 leaves the screen open; both handled values take the
        // same action.
        if (jumpTiming == 1) {
            emulate.finish();
        } else if (jumpTiming == 2) {
            emulate.finish();
        }
    }
}
