/*
 * Started on its own thread by SetupToggleClickListener, so AppUtils.syncSettings runs off the UI
 * thread. The listener field is never read here.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.utils.AppUtils;

class SetupSyncRunnable implements Runnable {
    final SetupToggleClickListener listener;

    SetupSyncRunnable(SetupToggleClickListener setuptoggleclicklistener) {
        listener = setuptoggleclicklistener;
    }

    @Override
    public void run() {
        AppUtils.syncSettings();
    }
}
