/*
 * Reloads the search with the activity's current engine unless a load is already running. loading
 * is set before loadSearch, so further taps are ignored until it is cleared.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class SearchDefaultClickListener implements View.OnClickListener {
    final IndexSearchActivity activity;

    SearchDefaultClickListener(IndexSearchActivity indexsearchactivity) {
        activity = indexsearchactivity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.loading) {
            AppUtils.refreshFeedback(activity.self);
            activity.startReloadAnimation();
            activity.loading = true;
            activity.loadSearch(activity.engine);
        }
    }
}
