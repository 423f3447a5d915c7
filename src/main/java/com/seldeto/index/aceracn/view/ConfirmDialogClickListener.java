/*
 * Confirms a coupon action: on click it plays the click feedback, closes the confirmation dialog
 * and passes the coupon to the adapter's startWorker.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.menu.ResultItem;
import com.seldeto.index.aceracn.utils.AppUtils;

class ConfirmDialogClickListener implements View.OnClickListener {

    final MemberCouponAdapter adapter;
    private final AlertDialog dialog;
    private final ResultItem coupon;

    ConfirmDialogClickListener(final MemberCouponAdapter adapter,
            final AlertDialog dialog, final ResultItem coupon) {
        super();
        this.adapter = adapter;
        this.dialog = dialog;
        this.coupon = coupon;
    }

    public void onClick(View v) {
        AppUtils.performClickFeedback(adapter.activity);
        // The dialog is dismissed before the work starts, so it is closed whatever startWorker
        // then does.
        dialog.dismiss();
        adapter.startWorker(coupon);
    }

}
