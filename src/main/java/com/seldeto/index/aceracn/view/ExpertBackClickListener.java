/*
 * Handles the expert screen's back button by giving click feedback and then calling onBackPressed
 * on activity.activity.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ExpertBackClickListener implements View.OnClickListener {
	
	final IndexExpertActivity activity;
	ExpertBackClickListener(IndexExpertActivity activity) {
		super();
		this.activity = activity;
	} 

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		activity.activity.onBackPressed();
	}
}
