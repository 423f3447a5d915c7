/*
 * On click, gives click feedback, calls AppUtils.sendMail with the stored address, then dismisses
 * the dialog.
 */
package com.seldeto.index.aceracn.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Sends a mail to the given address and closes the dialog
 */
class SendMailClickListener implements View.OnClickListener {
    final private Context context;
    final private String mailAddress;
    final private AlertDialog dialog;

    SendMailClickListener(Context context, String mailAddress, AlertDialog dialog) {
        this.context=context;
        this.mailAddress=mailAddress;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(context);
        // sendMail runs before the dismiss, so it is called while the dialog is still showing.
        AppUtils.sendMail(context, mailAddress);
        dialog.dismiss();
    }
}
