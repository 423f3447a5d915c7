/*
 * Gives click feedback and then opens the coupon adapter's use-confirmation dialog for the coupon
 * fixed at construction; the adapter makes a new listener each time a row is bound.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.menu.ResultItem;
import com.seldeto.index.aceracn.utils.AppUtils;

class CouponUseClickListener implements android.view.View.OnClickListener {

	CouponUseClickListener(MemberCouponAdapter couponadapter,
			ResultItem resultitem) {
		adapter = couponadapter;
		item = resultitem;
	}

	public void onClick(View v) {
		AppUtils.performClickFeedback(adapter.activity);
		adapter.showUseDialog(item);
	}

	private final ResultItem item;
	final MemberCouponAdapter adapter;
}
