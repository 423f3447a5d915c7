/*
 * Builds the member coupon request URL on a background thread and passes it to AppUtils.loadJson,
 * after setting the activity's loading flag and sending a tracking event. The URL is the
 * PhpMemberCoupon string resource followed by account, store and language parameters.
 */
package com.seldeto.index.aceracn.view;

import android.net.Uri;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.LanguageHelper;

class CouponUrlThread extends Thread {

	final IndexMemberCouponActivity activity;

	CouponUrlThread(IndexMemberCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loading = true;

		StringBuilder builder = new StringBuilder();
		// A saved language setting wins; when none is saved, the current AppUtils language is
		// used. Only account and store are URL-encoded.
		if (LanguageHelper.getSavedLanguage(activity.activity) == null) {
			builder.append(activity.activity.getResources().getString(R.string.PhpMemberCoupon));
			builder
					.append("account=")
					.append(Uri.encode(activity.account))
					.append("&store=")
					.append(Uri.encode(activity.store))
					.append("&language=")
					.append(AppUtils.getLanguage());
		} else {
			builder.append(activity.activity.getResources().getString(R.string.PhpMemberCoupon));
			builder
					.append("account=")
					.append(Uri.encode(activity.account))
					.append("&store=")
					.append(Uri.encode(activity.store))
					.append("&language=")
					.append(LanguageHelper.getSavedLanguage(activity.activity));
		}
		AnalyticsTracker.sendEvent("VIP", "get_coupon", activity.account);

		AppUtils.loadJson(builder.toString(), activity.activity);
	}
}
