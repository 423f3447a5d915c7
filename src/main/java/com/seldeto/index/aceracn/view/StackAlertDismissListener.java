/*
 * Closes the given AlertDialog after click feedback, which is played through the static
 * IndexMemberActivityStack.instance rather than the stack field.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class StackAlertDismissListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final IndexMemberActivityStack stack;

    StackAlertDismissListener(IndexMemberActivityStack stack, AlertDialog dialog) {
        this.stack = stack;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(IndexMemberActivityStack.instance);
        dialog.dismiss();
    }
}
