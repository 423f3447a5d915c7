/*
 * Handles the search result screen's back button. It gives click feedback and then asks the shared
 * catalog search stack to go back.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class InformationBackClickListener implements View.OnClickListener {
	final IndexCatalogSearchInformationActivity activity;

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		IndexCatalogSearchActivityStack.getInstance().goBack();
	}
	
	InformationBackClickListener(IndexCatalogSearchInformationActivity activity) {
		this.activity = activity;
	}
}
