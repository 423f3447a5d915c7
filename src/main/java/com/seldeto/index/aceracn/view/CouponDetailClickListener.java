/*
 * On click, plays the click feedback and opens the coupon's image dialog through
 * adapter.showImageDialog.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.menu.ResultItem;
import com.seldeto.index.aceracn.utils.AppUtils;

class CouponDetailClickListener implements View.OnClickListener {

    final MemberCouponAdapter adapter;
    /**
     * Bound at construction, so each row creates its own listener for its own coupon.
     */
    private final ResultItem coupon;

    CouponDetailClickListener(final MemberCouponAdapter adapter, final ResultItem coupon) {
        super();
        this.adapter = adapter;
        this.coupon = coupon;
    }

    public void onClick(View v) {
        AppUtils.performClickFeedback(adapter.activity);
        adapter.showImageDialog(coupon);
    }

}
