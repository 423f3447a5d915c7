/*
 * Acts on the coupon check answer that CheckCouponThread stored in the adapter's shared
 * checkResult field, running where the adapter's uiHandler posts it. An empty answer opens the
 * coupon, either directly or through a password prompt, depending on its rating. Any other answer
 * is parsed as JSON keyed by language, and the entry for AppUtils.getLanguage() or
 * AppUtils.defaultLanguage replaces checkResult and is shown in a text dialog. A null answer does
 * nothing.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.ResultItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONObject;

class CheckCouponResultTask implements Runnable {

	final CheckCouponThread checkThread;
	private final ResultItem coupon;

	CheckCouponResultTask(final CheckCouponThread checkCouponThread,
			final ResultItem coupon) {
		super();
		this.checkThread = checkCouponThread;
		this.coupon = coupon;
	}

	public void run() {
		try {
			if (checkThread.adapter.checkResult != null) {
				if (checkThread.adapter.checkResult.equals("")
						&& !coupon.getRating().equals("Y")) {
					checkThread.adapter.startLoadTask(coupon);
				} else if (checkThread.adapter.checkResult.equals("")
						&& coupon.getRating().equals("Y")) {
					
				    // Coupons rated "Y" ask for a password first
					checkThread.adapter.showPasswordDialog(coupon);
				} else {
					final JSONObject json = new JSONObject(
							checkThread.adapter.checkResult);
					
					final String locale = AppUtils.getLanguage();
		            if (json.has(locale)) {
		                checkThread.adapter.checkResult = json.getString(locale);
		            }
		            else {
		                checkThread.adapter.checkResult = json.getString(AppUtils.defaultLanguage);
		            }
		            
					checkThread.adapter
							.showTextDialog(checkThread.adapter.checkResult);
				}
			}
		} catch (final Exception e) {
			// Failures such as a non-JSON answer or a missing language key are only logged, and no
			// dialog appears.
			Log.e("MemberCouponListAdapter", "Exception e = " + e);
		}
	}
}
