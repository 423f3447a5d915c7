package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * 
 * This click listener reloads the news unless a load is already running.
 *
 */
class NewsRefreshClickListener implements View.OnClickListener {
	final IndexNewsActivity activity;
	
	NewsRefreshClickListener(IndexNewsActivity a) {
		activity = a;
	}

	public void onClick(View v) {
		// Clicks during a running load are dropped. The refresh sound plays before the reload
		// starts.
		if (! activity.loading) {
			AppUtils.refreshFeedback(activity.activity);
			activity.startReloadAnimation();
			activity.loadNews();
		} 
	}
}
