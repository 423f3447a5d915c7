/*
 * Closes the AlertDialog passed at construction after playing click feedback through the member
 * activity; the dialog reference is fixed, so each instance serves one dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MemberDialogDismissListener2 implements View.OnClickListener {
    private final AlertDialog dialog;
    final IndexMemberActivity activity;

    MemberDialogDismissListener2(IndexMemberActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(activity.activity);
        dialog.dismiss();
    }
}
