/*
 * Closes the given dialog on click, after the adapter's activity plays the click feedback.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class CloseDialogClickListener implements View.OnClickListener {

    final MemberCouponAdapter adapter;
    /**
     * Bound when the listener is made, so one listener closes exactly one dialog.
     */
    private final AlertDialog dialog;

    CloseDialogClickListener(final MemberCouponAdapter adapter, final AlertDialog dialog) {
        super();
        this.adapter = adapter;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        AppUtils.performClickFeedback(adapter.activity);
        dialog.dismiss();
    }

}
