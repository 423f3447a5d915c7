/*
 * Handles the location screen's back button by giving click feedback and running back-press
 * handling.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class LocationBackClickListener implements View.OnClickListener {
	final IndexShortCutLocationActivity activity;

	LocationBackClickListener(IndexShortCutLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Acts on the static IndexShortCutLocationActivity.instance, not the stored activity, so
		// that instance must be set while this screen shows.
		AppUtils.performClickFeedback(IndexShortCutLocationActivity.instance);
		IndexShortCutLocationActivity.instance.onBackPressed();
	}

}
