/*
 * Starts a coupon load. It reads the footer text setting and has AppUtils load the store's coupon
 * JSON.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.utils.AppUtils;

class CouponFetchRunnable implements Runnable {

	final IndexCouponActivity activity;

	@Override
	public void run() {
		// The flag stays set until CouponUpdateRunnable clears it. While it is set,
		// CouponRefreshClickListener ignores taps.
		activity.loading = true;
		activity.footerText = AppUtils.getSetting("CouponFooterText");
		String json = AppUtils.getSetting("JsonCoupon");
		StringBuilder jsonPath = new StringBuilder();
		// Path is the JsonCoupon config value, then the store code, then ".json".
		jsonPath.append(json).append(AppUtils.getStoreCode()).append(".json");
		AppUtils.loadJson(jsonPath.toString(), activity.activity);
	}

	
	CouponFetchRunnable(IndexCouponActivity activity) {
		this.activity = activity;
	}
}
