/*
 * Refresh button on the push history screen. While a load is pending it does nothing. Otherwise it
 * plays the refresh feedback and starts another history load.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class PushRefreshClickListener implements View.OnClickListener {
    final IndexPushActivity activity;

    PushRefreshClickListener(IndexPushActivity indexpushactivity) {
        activity = indexpushactivity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.pending) {
            AppUtils.refreshFeedback(activity.self);
            activity.loadHistory();
        }
    }
}
