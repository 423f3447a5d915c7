/*
 * Handles the map screen's back button by giving click feedback and calling onBackPressed on the
 * map activity's activity field.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MapBackClickListener implements View.OnClickListener {
	final IndexShortCutLocationMapActivity activity;

	MapBackClickListener(IndexShortCutLocationMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		activity.activity.onBackPressed();
	}
};
