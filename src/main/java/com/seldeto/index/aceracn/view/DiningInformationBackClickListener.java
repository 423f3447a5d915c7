/*
 * Handles the dining detail screen's back button the same way as the list screen: click feedback,
 * then goBack on the shared IndexDiningActivityStack instance.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DiningInformationBackClickListener implements View.OnClickListener {
	
	final IndexDiningInformationActivity activity;
	DiningInformationBackClickListener(IndexDiningInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		IndexDiningActivityStack.getInstance().goBack();
	}
}
