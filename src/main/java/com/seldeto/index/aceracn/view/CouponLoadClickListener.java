/*
 * Reload control for the coupon list: taps are ignored while activity.loading is set, so repeated
 * taps during a fetch do not start overlapping loads.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class CouponLoadClickListener implements View.OnClickListener {
    final IndexMemberCouponActivity activity;

    CouponLoadClickListener(IndexMemberCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.loading) {
            AppUtils.refreshFeedback(activity.activity);

            // 重新載入 coupon
            activity.loadCoupons();
        }
    }
}
