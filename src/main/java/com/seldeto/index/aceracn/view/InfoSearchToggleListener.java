/*
 * Opens or closes the information activity's search panel on each click. The activity's
 * isSearching flag records which state is shown.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.seldeto.index.aceracn.utils.AppUtils;

class InfoSearchToggleListener implements View.OnClickListener {
	final IndexOrderInformationActivity activity;

	InfoSearchToggleListener(IndexOrderInformationActivity a) {
		activity = a;
	}

	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		if (activity.isSearching) {
			activity.isSearching = false;
			// Closing also dismisses the soft keyboard attached to the search field's window, so
			// it does not stay up over the hidden panel.
			activity.searchLayout.setVisibility(View.GONE);
			InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			mgr.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
		} else {
			activity.isSearching = true;
			// The background comes from the current theme each time the panel opens.
			activity.searchLayout.setBackgroundColor(AppUtils.getThemeColors().getBackgroundColor());
			activity.searchLayout.setVisibility(View.VISIBLE);
		}
	}
}
