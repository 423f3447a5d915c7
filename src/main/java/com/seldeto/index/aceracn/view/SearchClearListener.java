/*
 * Plays click feedback and empties the order activity's search field.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class SearchClearListener implements View.OnClickListener {
	final IndexOrderActivity activity;

	SearchClearListener(IndexOrderActivity a) {
		activity = a;
	}

	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		activity.searchEditText.setText("");
	}
}
