/*
 * Handles the coupon screen's back button by giving click feedback and then sending a back press
 * to the activity's activity field.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class CouponBackClickListener implements View.OnClickListener {

	final IndexCouponActivity activity;
	
	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		activity.activity.onBackPressed();
	}
	
	CouponBackClickListener(IndexCouponActivity activity) {
		this.activity = activity;
	}

}
