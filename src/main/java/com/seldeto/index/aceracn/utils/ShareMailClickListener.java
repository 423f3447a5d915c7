/*
 * On click, gives click feedback and dismisses the dialog. It then calls AppUtils.shareMail with
 * the store name and order text.
 */
package com.seldeto.index.aceracn.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class ShareMailClickListener implements View.OnClickListener {
    final private Context context;
    final private AlertDialog dialog;
    final private String storeName;
    final private String orderText;

    ShareMailClickListener(Context context, AlertDialog dialog, String storeName, String orderText) {
        this.context=context;
        this.dialog=dialog;
        this.storeName=storeName;
        this.orderText=orderText;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(context);
        // The dialog is dismissed before shareMail is called.
        dialog.dismiss();

        AppUtils.shareMail(context, storeName, orderText);
    }
}
