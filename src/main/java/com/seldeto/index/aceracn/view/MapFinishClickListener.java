package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * Leaves both the map and the location list by finishing the list activity, then running
 * back-press handling on the map activity.
 */
class MapFinishClickListener implements View.OnClickListener {
	final IndexShortCutLocationMapActivity activity;

	MapFinishClickListener(IndexShortCutLocationMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		// The list activity is reached through its static getInstance, so it must still exist when
		// this runs.
		IndexShortCutLocationActivity.getInstance().finish();
		activity.activity.onBackPressed();
	}
};
