/*
 * Click handler for the coupon screen's back control: plays click feedback through the coupon
 * activity's activity reference, then goes back one level via the shared IndexMemberActivityStack
 * singleton.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class CouponBackClickListener2 implements View.OnClickListener {
    final IndexMemberCouponActivity activity;

    CouponBackClickListener2(IndexMemberCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity);

        IndexMemberActivityStack.getInstance().goBack();
    }
}
