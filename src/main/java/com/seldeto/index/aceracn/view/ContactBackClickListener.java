/*
 * Handles the contact screen's back button by giving click feedback and then sending a back press
 * to the activity's activity field.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ContactBackClickListener implements View.OnClickListener {
	final IndexContactActivity activity;
	
	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		activity.activity.onBackPressed();		
	}
	
	ContactBackClickListener(IndexContactActivity activity) {
		this.activity = activity;
	}
}
