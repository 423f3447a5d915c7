/*
 * Shows or hides the order activity's search panel on each click, flipping searchActive to track
 * the state.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.seldeto.index.aceracn.utils.AppUtils;

class SearchToggleListener2 implements View.OnClickListener {
	final IndexOrderActivity activity;

	SearchToggleListener2(IndexOrderActivity a) {
		activity = a;
	}

	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		if (activity.searchActive) {
			activity.searchActive = false;
			activity.searchLayout.setVisibility(View.GONE);
			// Hiding the panel also dismisses the soft keyboard attached to the search field's
			// window.
			InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			mgr.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
		} else {
			activity.searchActive = true;
			// The panel takes the theme's background color each time it opens.
			activity.searchLayout.setBackgroundColor(AppUtils.getThemeColors().getBackgroundColor());
			activity.searchLayout.setVisibility(View.VISIBLE);
		}
	}
}
