/*
 * Handles a tap in the store selection list. It looks up the picked store's email, writes it and
 * the store name into orderJson, calls AppUtils.sendOrderMail with the selection dialog and
 * sendJson, and then dismisses the order dialog.
 */
package com.seldeto.index.aceracn.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the order mail to the store picked from the list
 */
class StoreSelectItemClickListener implements AdapterView.OnItemClickListener {
    private final ArrayList storeNames;
    private final HashMap storeMailMap;
    private final JSONObject orderJson;
    private final AlertDialog storeDialog;
    private final CatalogCallback sendCallback;
    private final Context context;
    private final Context dialogContext;
    private final String orderNote;
    private final JSONObject sendJson;
    private final AlertDialog dialog;

    StoreSelectItemClickListener(final ArrayList storeNames, final HashMap storeMailMap,
                                        JSONObject orderJson, AlertDialog storeDialog,
                                        CatalogCallback sendCallback,
                                        Context context,
                                        final Context dialogContext,
                                        final String orderNote,
                                        JSONObject sendJson,
                                        AlertDialog dialog) {
        this.storeNames=storeNames;
        this.storeMailMap=storeMailMap;
        this.orderJson=orderJson;
        this.storeDialog=storeDialog;
        this.sendCallback=sendCallback;
        this.context=context;
        this.dialogContext=dialogContext;
        this.orderNote=orderNote;
        this.sendJson=sendJson;
        this.dialog=dialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes storeNames, so the list shown must use the same order as this list.
        final String storeName=(String)storeNames.get(position);
        // A name missing from the map gives null. JSONObject.put with a null value removes
        // order_email instead of setting it.
        final String storeEmail=(String)storeMailMap.get(storeName);
        try {
            orderJson.put("order_email", storeEmail);
            orderJson.put("order_store_display_name", storeName);
        } catch (JSONException je) {je.printStackTrace();}

        // The selection dialog is passed to sendOrderMail, and sendJson is serialized at this
        // moment, after the two puts above.
        AppUtils.sendOrderMail(storeDialog, sendCallback, context, dialogContext, orderNote, sendJson.toString());

        // The order dialog, not the selection dialog, is dismissed here, right after sendOrderMail
        // is called.
        dialog.dismiss();
    }
}
