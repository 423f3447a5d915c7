/*
 * On click, gives feedback and passes the callback, both contexts, the store list, order detail,
 * customerInfo and store name to AppUtils.sendOrder. It then dismisses the dialog.
 */
package com.seldeto.index.aceracn.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.seldeto.index.aceracn.menu.UrlParts;

import java.util.ArrayList;

/**
 * Sends the order and closes the dialog
 */
class SendOrderClickListener implements View.OnClickListener {
    /**
     * Kept only to pass on to sendOrder; this class never reads its elements.
     */
    final private ArrayList stores;
    final private AlertDialog dialog;
    final private Context dialogContext;
    final private Context context;
    final private CatalogCallback sendCallback;
    final private String orderDetail;
    final private UrlParts customerInfo;
    final private String storeName;

    SendOrderClickListener(Context context, CatalogCallback sendCallback, Context dialogContext, ArrayList stores,
                                  String orderDetail, UrlParts customerInfo, String storeName, AlertDialog dialog) {
        this.context=context;
        this.sendCallback=sendCallback;
        this.dialogContext=dialogContext;
        this.stores=stores;
        this.orderDetail=orderDetail;
        this.customerInfo=customerInfo;
        this.storeName=storeName;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(context);
        // sendOrder is called before the dismiss, so it runs while this dialog is still open.
        AppUtils.sendOrder(sendCallback, context, dialogContext, stores, orderDetail, customerInfo, storeName);

        dialog.dismiss();
    }
}
