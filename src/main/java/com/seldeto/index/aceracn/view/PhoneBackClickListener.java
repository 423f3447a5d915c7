/*
 * Handles the phone screen's back button by giving click feedback and finishing the phone activity
 * directly.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class PhoneBackClickListener implements View.OnClickListener {
	final IndexShortCutPhoneActivity activity;

	PhoneBackClickListener(IndexShortCutPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		activity.activity.finish();
	}

}
