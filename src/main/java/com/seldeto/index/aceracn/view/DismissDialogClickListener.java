/*
 * Dismisses the dialog it was built with when clicked, after the adapter's activity gives the
 * click feedback.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DismissDialogClickListener implements View.OnClickListener {

    final MemberCouponAdapter adapter;
    /**
     * Each listener closes only the dialog passed in here.
     */
    private final AlertDialog dialog;

    DismissDialogClickListener(final MemberCouponAdapter adapter, final AlertDialog dialog) {
        super();
        this.adapter = adapter;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        AppUtils.performClickFeedback(adapter.activity);
        dialog.dismiss();
    }

}
