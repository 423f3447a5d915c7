/*
 * Makes a blocking HTTP GET for the current store code's order-mail list. It fills the shared
 * storeMailMap with store name to email pairs, then posts an OrderStoreMailCallbackTask to
 * AppUtils.uiHandler. That callback is posted both after a normal parse and after any caught
 * exception. The other constructor arguments are only carried through to the callback.
 */
package com.seldeto.index.aceracn.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.seldeto.index.aceracn.R;

import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Get order store mail list from server
 */
class FetchOrderStoreMailTask implements Runnable {
    private final Context context;
    /**
     * Filled here and read by the callback. Entries already present are kept, and a store with the
     * same name overwrites the earlier one.
     */
    private final HashMap storeMailMap;
    private final ProgressDialog progressDialog;
    private final Context dialogContext;
    private final JSONObject orderJson;
    private final AlertDialog dialog;
    private final CatalogCallback sendCallback;
    private final String orderNote;
    private final JSONObject sendJson;

    FetchOrderStoreMailTask(final Context context, HashMap storeMailMap, final ProgressDialog progressDialog,
                             final Context dialogContext, JSONObject orderJson,
                             final AlertDialog dialog,
                             final CatalogCallback sendCallback,
                             final String orderNote,
                             JSONObject sendJson) {
        this.context=context;
        this.storeMailMap=storeMailMap;
        this.progressDialog=progressDialog;
        this.dialogContext=dialogContext;
        this.orderJson=orderJson;
        this.dialog=dialog;
        this.sendCallback=sendCallback;
        this.orderNote=orderNote;
        this.sendJson=sendJson;
    }

    @Override
    public void run() {
        try {
            StringBuilder url = new StringBuilder();
            // The store code is appended straight after the PhpOrderEmailList string with no
            // separator. A resource "X" and code "Y" give the URL "XY".
            url.append(context.getResources().getString(R.string.PhpOrderEmailList)).append(AppUtils.getStoreCode());
            HttpClient client = new DefaultHttpClient();
            HttpGet get = new HttpGet(url.toString());
            HttpResponse response = client.execute(get);
            String str = EntityUtils.toString(response.getEntity());
            // An empty body skips parsing, so the map is unchanged when the callback is posted.
            if (!str.equals("")) {
                JSONObject jObj = new JSONObject(str);
                // The array is stored under a key equal to the store code. A missing key throws,
                // and the catch below then posts the callback with the map as it stands.
                JSONArray jStores= jObj.getJSONArray(AppUtils.getStoreCode());
                final int storeCount=jStores.length();
                for (int i=0; i < storeCount; i++) {
                    final JSONObject jStore=jStores.getJSONObject(i);
                    // Name and email are trimmed. A store whose email is empty after trimming is
                    // skipped, so it never shows up as a choice.
                    final String storeName=jStore.getString("name").trim();
                    final String storeEmail=jStore.getString("order_email").trim();
                    if (!storeEmail.equals("")) {
                        storeMailMap.put(storeName, storeEmail);
                    }
                }
            }

            // Posting to the UI handler lets the callback touch dialogs. It receives the same map
            // object that was just filled.
            AppUtils.uiHandler.post(new OrderStoreMailCallbackTask(this, progressDialog,
                    storeMailMap, context, dialogContext, orderJson, dialog,
                    sendCallback, orderNote, sendJson));


        } catch (Exception e) {
            // Network, HTTP and JSON errors all end here. The callback still runs with the map as
            // filled so far, which may be empty or partly filled.
            Log.d(AppUtils.logTag, "getOrderStoreMapFromServer happen exception = " + e);
            AppUtils.uiHandler.post(new OrderStoreMailCallbackTask(this, progressDialog,
                    storeMailMap, context, dialogContext, orderJson, dialog,
                    sendCallback, orderNote, sendJson));
        }
    }
}
