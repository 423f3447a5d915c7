/*
 * Confirm button of the logout dialog: plays feedback, dismisses the dialog first, and only then
 * asks the stack to log out.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class StackLogoutConfirmListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final IndexMemberActivityStack stack;

    StackLogoutConfirmListener(IndexMemberActivityStack stack, AlertDialog dialog) {
        this.stack = stack;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(IndexMemberActivityStack.instance);
        dialog.dismiss();

        stack.logout();
    }
}
