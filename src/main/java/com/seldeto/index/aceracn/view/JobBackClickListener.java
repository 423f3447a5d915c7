/*
 * Back button handler for the job screen that gives click feedback, then calls onBackPressed on
 * the activity's inner activity object.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class JobBackClickListener implements View.OnClickListener {
	final IndexJobActivity activity;

	JobBackClickListener(IndexJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(this.activity.activity);
		this.activity.activity.onBackPressed();
	}
}
