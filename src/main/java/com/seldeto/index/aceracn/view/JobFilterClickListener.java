/*
 * Refresh button handler: while the activity's loading flag is false it gives refresh feedback,
 * starts the reload animation and reloads the jobs, and taps during a load are ignored.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class JobFilterClickListener implements View.OnClickListener {
	final IndexJobActivity activity;

	JobFilterClickListener(IndexJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!this.activity.loading) {
			AppUtils.refreshFeedback(this.activity.activity);
			this.activity.startReloadAnimation();
			this.activity.loadJobs();
		}
	}
}
