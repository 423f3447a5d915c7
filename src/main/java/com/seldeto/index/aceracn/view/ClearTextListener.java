/*
 * Click listener that plays click feedback and then empties the activity's search field, leaving
 * the search panel's visibility and the catalog list as they are.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ClearTextListener implements View.OnClickListener {

	final IndexCatalogInformationActivity activity;

	ClearTextListener(IndexCatalogInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.context);
		activity.searchEditText.setText("");
	}

}
