/*
 * Retry click handler: after click feedback, it calls the activity's showOrderPreview, the same
 * step the refresh button uses.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class RetryClickListener implements View.OnClickListener {
	final IndexOrderInformationActivity activity;

	RetryClickListener(IndexOrderInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		AppUtils.performClickFeedback(activity.activity);

		activity.showOrderPreview();
	}
}
