/*
 * Toggles the search panel: each click flips the activity's isSearching flag. Closing hides the
 * panel and the soft keyboard; opening tints the panel with the background colour and then shows
 * it.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.seldeto.index.aceracn.utils.AppUtils;

class SearchToggleListener implements View.OnClickListener {

	final IndexCatalogInformationActivity activity;

	SearchToggleListener(IndexCatalogInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.context);
		if (activity.isSearching) {
			activity.isSearching = false;
			activity.searchLayout.setVisibility(View.GONE);
			// Dismiss Keyboard
			InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");
			// "input_method" is the Context.INPUT_METHOD_SERVICE name, and the keyboard is hidden
			// through the search field's window token.
			inputManager.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
		} else {
			activity.isSearching = true;
			activity.searchLayout.setBackgroundColor(activity.backgroundColor);
			activity.searchLayout.setVisibility(View.VISIBLE);
		}
	}
}
