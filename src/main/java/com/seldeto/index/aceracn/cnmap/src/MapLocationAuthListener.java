/*
 * Logs the result of the map SDK key authentication for the location screen: status 0 is logged as
 * success, any other status as failure with the SDK's message appended, both at error level.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.util.Log;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class MapLocationAuthListener implements LBSAuthManagerListener {

    final IndexMapLocationBaiduActivity activity;

    MapLocationAuthListener(final IndexMapLocationBaiduActivity activity) {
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
        Log.e("IndexMapLocationBaiduActivity", result);
    }
}
