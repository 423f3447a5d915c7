/*
 * Handles the search screen's back button through the static IndexShortCutSearchActivity.instance,
 * which must be set while the screen shows.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class SearchBackClickListener implements View.OnClickListener {
	final IndexShortCutSearchActivity activity;

	SearchBackClickListener(final IndexShortCutSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(IndexShortCutSearchActivity.instance);
		IndexShortCutSearchActivity.instance.onBackPressed();
	}
};
