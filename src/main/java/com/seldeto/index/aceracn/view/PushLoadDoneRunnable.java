/*
 * UI-thread end step of PushLoadThread. It stops the reload animation and clears pending so
 * refresh works again, then shows either the history list or the empty view.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class PushLoadDoneRunnable implements Runnable {
    final PushLoadThread thread;

    PushLoadDoneRunnable(PushLoadThread pushloadthread) {
        thread = pushloadthread;
    }

    @Override
    public void run() {
        thread.activity.reloadButton.clearAnimation();
        thread.activity.pending = false;
        // The title stays null only if no load has found a push_history entry. An empty list
        // covers both a failed request and a response with no entries.
        if (thread.activity.title == null || thread.activity.historyItems.size() == 0) {
            thread.activity.noDataView.setVisibility(View.VISIBLE);
            thread.activity.historyList.setVisibility(View.GONE);
        } else {
            thread.activity.showHistory();
        }
    }
}
