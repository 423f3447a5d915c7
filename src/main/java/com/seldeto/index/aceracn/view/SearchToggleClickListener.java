/*
 * Toggles the catalog search panel. searchVisible records whether the panel is shown, and each tap
 * flips it and the panel's visibility together.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.seldeto.index.aceracn.utils.AppUtils;

class SearchToggleClickListener implements OnClickListener {

	final IndexCatalogActivity activity;
	private final int highlightColor;

	SearchToggleClickListener(IndexCatalogActivity activity,
			int highlightColor) {

		this.activity = activity;
		this.highlightColor = highlightColor;

	}

	public void onClick(View v) {

		AppUtils.performClickFeedback(activity.context);

		if (activity.searchVisible) {

			activity.searchVisible = false;
			activity.searchPanel.setVisibility(View.GONE);

			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);

			// Hiding the panel also closes the soft keyboard, using the search box's window token,
			// so the keyboard does not stay up for a hidden field.
			imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);

		} else {

			activity.searchVisible = true;

			// The background is set again on every show, using the color passed in at
			// construction.
			activity.searchPanel.setBackgroundColor(highlightColor);
			activity.searchPanel.setVisibility(View.VISIBLE);

		}

	}

}
