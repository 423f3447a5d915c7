/*
 * Receives the navigation SDK's request to jump to offline data download; the callback body is
 * empty, so such requests are ignored.
 */
package com.seldeto.index.aceracn.cnmap.src;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

class BMapEmulateDownloadListener implements RoutePlanObserver.IJumpToDownloadListener {

    final BMapNaviEmulate emulate;

    BMapEmulateDownloadListener(final BMapNaviEmulate emulate ) {
        this.emulate = emulate;
    }

    @Override
    public void onJumpToDownloadOfflineData() {
    }
}
