/*
 * Click handler that gives click feedback through the register activity's inner activity and then
 * dismisses the dialog it was built with.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DialogDismissClickListener3 implements View.OnClickListener {

    final IndexMemberRegisterSecondActivity activity;
    private final AlertDialog dialog;

    DialogDismissClickListener3(IndexMemberRegisterSecondActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Feedback runs before the dismiss, while the dialog is still on screen.
        AppUtils.performClickFeedback(this.activity.activity);

        this.dialog.dismiss();
    }
}
