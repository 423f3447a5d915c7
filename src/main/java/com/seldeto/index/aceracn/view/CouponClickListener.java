/*
 * On click, plays the click feedback and opens the use dialog for the coupon bound to this row
 * through the adapter's showUseDialog.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.menu.ResultItem;
import com.seldeto.index.aceracn.utils.AppUtils;

class CouponClickListener implements View.OnClickListener {
    
    final MemberCouponAdapter adapter; 
    /**
     * Set at construction, so each row needs its own listener.
     */
    private final ResultItem coupon;
    
    CouponClickListener(final MemberCouponAdapter adapter, final ResultItem coupon) {
        super();
        this.adapter = adapter;
        this.coupon = coupon;
    }

	public void onClick(View v) {
        AppUtils.performClickFeedback(adapter.activity);
        adapter.showUseDialog(coupon);
	}

}
