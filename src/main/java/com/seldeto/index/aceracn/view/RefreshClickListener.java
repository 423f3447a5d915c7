/*
 * Refresh click handler that gives click feedback, then asks the activity to show its order
 * preview again.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class RefreshClickListener implements View.OnClickListener {
	final IndexOrderInformationActivity activity;

	RefreshClickListener(IndexOrderInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		AppUtils.performClickFeedback(activity.activity);

		activity.showOrderPreview();
	}
}
