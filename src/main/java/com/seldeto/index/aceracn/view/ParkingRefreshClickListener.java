/*
 * Refresh-button handler for parking availability. While no query is pending, it gives refresh
 * feedback, starts the reload animation, and asks the activity to load again in the background.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ParkingRefreshClickListener implements View.OnClickListener {
	final IndexParkingLocationActivity activity;

	ParkingRefreshClickListener(IndexParkingLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The pending flag stops a second query while one is running, and taps during that time
		// are ignored.
		if (!activity.pending) {
			AppUtils.refreshFeedback(activity.self);

			activity.startReloadAnimation();

			activity.loadInBackground();
		}
	}
}
