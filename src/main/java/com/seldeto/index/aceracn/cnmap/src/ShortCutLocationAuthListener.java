/*
 * Logs the map SDK key authentication outcome for the shortcut map screen: status 0 gives a
 * success line, any other status a failure line with the SDK message, both at error level.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.util.Log;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class ShortCutLocationAuthListener implements LBSAuthManagerListener {

    final IndexShortCutLocationBaiduMapActivity activity;

    ShortCutLocationAuthListener(final IndexShortCutLocationBaiduMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthResult(int status, String msg) {
        String result = null;
        if (0 == status) {
            result = "key authentication success!";
        } else{
            result = "key authentication fail, " + msg;
        }
        Log.e("IndexShortCutLocationMapActivity", result);
    }
}
