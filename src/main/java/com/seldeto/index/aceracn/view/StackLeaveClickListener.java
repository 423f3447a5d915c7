/*
 * Click handler for a leave choice in a dialog over IndexMemberActivityStack: it gives click
 * feedback, steps the member stack back through its static instance, then dismisses the dialog it
 * was built with.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class StackLeaveClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final IndexMemberActivityStack stack;

    StackLeaveClickListener(IndexMemberActivityStack stack, AlertDialog dialog) {
        this.stack = stack;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(IndexMemberActivityStack.instance);
        // Goes back through the static stack instance first, and only then closes the dialog that
        // offered the choice.
        IndexMemberActivityStack.instance.goBack();
        dialog.dismiss();
    }
}
