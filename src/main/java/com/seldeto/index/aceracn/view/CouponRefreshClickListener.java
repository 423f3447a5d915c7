/*
 * Starts a coupon reload on tap unless one is already running. It gives refresh feedback and
 * starts the reload animation, which CouponUpdateRunnable clears.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class CouponRefreshClickListener implements View.OnClickListener {
	final IndexCouponActivity activity;
	
	@Override
	public void onClick(View v) {
		if(!activity.loading){
			AppUtils.refreshFeedback(activity.activity);
			activity.startReloadAnimation();
			activity.loadCoupons();
		}
	}
	
	CouponRefreshClickListener(IndexCouponActivity activity) {
		this.activity = activity;
	}
}
