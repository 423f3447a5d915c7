/*
 * Receives navigation engine initialization callbacks for the location screen; the start, success
 * and failure callbacks all have empty bodies, so the outcome changes nothing here.
 */
package com.seldeto.index.aceracn.cnmap.src;

import com.baidu.navisdk.BNaviEngineManager;

class MapLocationEngineInitListener implements BNaviEngineManager.NaviEngineInitListener {

    final IndexMapLocationBaiduActivity activity;

    MapLocationEngineInitListener(final IndexMapLocationBaiduActivity activity) {
        this.activity = activity;
    }

    public void engineInitSuccess() {
    }

    public void engineInitStart() {
    }

    public void engineInitFail() {
    }
}
