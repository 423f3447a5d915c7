/*
 * On click, gives click feedback and closes the dialog. It then passes both contexts and the order
 * text to AppUtils.shareOrder.
 */
package com.seldeto.index.aceracn.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class ConfirmActionClickListener implements View.OnClickListener {
    final private Context context;
    final private AlertDialog dialog;
    final private Context dialogContext;
    final private String orderText;

    ConfirmActionClickListener(Context context, AlertDialog dialog, Context dialogContext, String orderText) {
        this.context=context;
        this.dialog=dialog;
        this.dialogContext=dialogContext;
        this.orderText=orderText;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(context);
        // The dismiss comes before shareOrder, so the dialog is already closing when the share
        // starts.
        dialog.dismiss();
        AppUtils.shareOrder(context, dialogContext, orderText);
    }
}
