/*
 * Submits the password typed into the prompt: on click it plays the feedback, closes the dialog
 * and calls adapter.loadPhotoAsync with the coupon and the field's text.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.seldeto.index.aceracn.menu.ResultItem;
import com.seldeto.index.aceracn.utils.AppUtils;

class PasswordConfirmClickListener implements View.OnClickListener {

    final MemberCouponAdapter adapter;
    private final AlertDialog dialog;
    private final ResultItem coupon;
    private final EditText passwordField;

    PasswordConfirmClickListener(final MemberCouponAdapter adapter,
            final AlertDialog dialog, final ResultItem coupon, final EditText v) {
        super();
        this.adapter = adapter;
        this.dialog = dialog;
        this.coupon = coupon;
        this.passwordField = v;
    }

    public void onClick(View v) {
        AppUtils.performClickFeedback(adapter.activity);
        dialog.dismiss();
        // The text is read at click time, so the latest input is sent, and an empty field passes
        // an empty string.
        adapter.loadPhotoAsync(coupon, passwordField.getText().toString());
    }

}
