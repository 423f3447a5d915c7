/*
 * Posted to the handler by SendOrderMailThread after a 2xx response. It closes the progress
 * dialog, shows the send-complete message, calls the callback's onComplete, and finally dismisses
 * the order dialog.
 */
package com.seldeto.index.aceracn.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.seldeto.index.aceracn.R;

/**
 * Run when send order complete
 */
class SendCompleteTask implements Runnable {

    final SendOrderMailThread sendThread;
    private final ProgressDialog progressDialog;
    private final Context context;
    private final Context dialogContext;
    private final CatalogCallback sendCallback;
    private final AlertDialog dialog;

    SendCompleteTask(final SendOrderMailThread sendThread, final ProgressDialog progressDialog,
                           final Context context, final Context dialogContext,
                           final CatalogCallback sendCallback, final AlertDialog dialog) {
        this.sendThread=sendThread;
        this.progressDialog=progressDialog;
        this.context=context;
        this.dialogContext=dialogContext;
        this.sendCallback=sendCallback;
        this.dialog=dialog;
    }

    @Override
    public void run() {
        progressDialog.dismiss();

        AppUtils.showMessageDialog(context, dialogContext,
                context.getResources().getString(R.string.order_preview_send_complete));

        // The callback runs after the completion message is shown and before the order dialog is
        // dismissed.
        sendCallback.onComplete();

        dialog.dismiss();
    }
}
