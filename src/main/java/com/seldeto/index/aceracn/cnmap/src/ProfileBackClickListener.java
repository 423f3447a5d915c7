/*
 * Handles the profile map's back button. It gives click feedback through the activity's activity
 * field, then asks the IndexProfileActivityStack singleton to go back.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.IndexProfileActivityStack;

class ProfileBackClickListener implements View.OnClickListener {

	final IndexProfileBaiduLocationActivity activity;

	ProfileBackClickListener(IndexProfileBaiduLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		IndexProfileActivityStack.getInstance().goBack();
	}
	
}
