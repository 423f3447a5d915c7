/*
 * Handles the dining list's back button by giving click feedback and then calling goBack on the
 * shared IndexDiningActivityStack instance, not on this activity.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DiningBackClickListener implements View.OnClickListener {
	
	final IndexDiningActivity activity;
	DiningBackClickListener(IndexDiningActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		IndexDiningActivityStack.getInstance().goBack();
	} 
}
