/*
 * Posted by FetchOrderStoreMailTask to run on the UI handler. It closes the progress dialog and
 * branches on how many stores the fetched map holds. With none it shows a no-store message, with
 * exactly one it sends the order mail at once, and with more than one it opens a store selection
 * built from the map's names.
 */
package com.seldeto.index.aceracn.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.seldeto.index.aceracn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Determine if the stores exist in the order mail list, prepare before submitting
 */
class OrderStoreMailCallbackTask implements Runnable {
    final FetchOrderStoreMailTask fetchTask;
    private final ProgressDialog progressDialog;
    private final HashMap storeMailMap;
    private final Context context;
    private final Context dialogContext;
    private final JSONObject orderJson;
    private final AlertDialog dialog;
    private final CatalogCallback sendCallback;
    private final String orderNote;
    private final JSONObject sendJson;

    OrderStoreMailCallbackTask(FetchOrderStoreMailTask fetchTask,
                                      ProgressDialog progressDialog,
                                      HashMap storeMailMap, Context context, Context dialogContext,
                                      JSONObject orderJson, AlertDialog dialog,
                                      CatalogCallback sendCallback, String orderNote,
                                      JSONObject sendJson) {
        this.fetchTask=fetchTask;
        this.progressDialog=progressDialog;
        this.storeMailMap=storeMailMap;
        this.context=context;
        this.dialogContext=dialogContext;
        this.orderJson=orderJson;
        this.dialog=dialog;
        this.sendCallback=sendCallback;
        this.orderNote=orderNote;
        this.sendJson=sendJson;
    }

    @Override
    public void run() {
        // Dismissed first, so every branch below, including the no-store case, leaves the progress
        // dialog closed.
        progressDialog.dismiss();

        ArrayList storeNames=new ArrayList();
        // Names are gathered in HashMap iteration order, which is unspecified. The selection list
        // can therefore differ from the order the server sent.
        Iterator< HashMap.Entry<String, String> > it = storeMailMap.entrySet().iterator();
        while (it.hasNext()) {
            final HashMap.Entry<String, String> pair = it.next();
            final String storeName = pair.getKey();
            storeNames.add(storeName);
        }
        final int storeCount=storeNames.size();
        if(storeCount==0) {
            AppUtils.showMessageDialog(context, dialogContext, context.getResources()
                    .getString(R.string.order_preview_no_store_mail));
        } else if(storeCount==1) {
            String storeName=(String) storeNames.get(0);
            try {
                // With one store, its name and email are written into orderJson. Then
                // sendOrderMail gets sendJson serialized at that moment.
                orderJson.put("order_store_display_name", storeName);
                orderJson.put("order_email", storeMailMap.get(storeName));
                AppUtils.sendOrderMail(dialog, sendCallback, context,
                        dialogContext, orderNote, sendJson.toString());
            } catch (JSONException je1) {
                //ignore
            }
        } else {
            // The map and the name list go on together, so a name picked by position can be looked
            // up for its email.
            AppUtils.showStoreSelection(dialog, sendCallback, context, dialogContext,
                    sendJson, storeMailMap, storeNames, orderNote);
        }
    }
}
