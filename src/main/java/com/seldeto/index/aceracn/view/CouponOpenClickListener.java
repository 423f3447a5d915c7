/*
 * Opens the member coupon screen as a child of IndexMemberActivityStack, passing the activity's
 * extras with the member's benefits text under "Title".
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class CouponOpenClickListener implements View.OnClickListener {

	final IndexMemberDetailActivity activity;

	CouponOpenClickListener(IndexMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		Intent intent = new Intent(activity.activity, IndexMemberCouponActivity.class);
		String title = IndexMemberActivityStack.getInstance().getMemberInfo().getDetailBenefits();
		// This writes into the activity's own extras bundle, so the Title key stays set there.
		activity.extras.putString("Title", title);
		intent.putExtras(activity.extras);
		IndexMemberActivityStack.getInstance().startChildActivity(
				"IndexMemberCouponActivity" + title, intent);
	}
}
