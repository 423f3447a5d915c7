/*
 * Loads the link list off the UI thread and hands it to MultilinkLoadDoneRunnable through the
 * activity's handler. The noData flag tells that runnable whether to show the no-data layout or
 * bind the list.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.KeyValue;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MultilinkLoadThread extends Thread {
    final IndexMultilinkActivity activity;
    /**
     * Set here before posting and read by MultilinkLoadDoneRunnable; it becomes true only when no
     * array comes back.
     */
    boolean noData = false;

    MultilinkLoadThread(IndexMultilinkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Multilink
            JSONArray jsonArray = AppUtils
                    .loadJsonArray(activity.functionCode);

            // On null data the done runnable shows the no-data layout instead of binding the list.
            if (jsonArray == null) {
                Log.e("IndexMultilinkActivity", "jsonArray = null");
                noData = true;
                activity.handler.post(new MultilinkLoadDoneRunnable(this));
                // Returning right after the post keeps the runnable from being posted a second
                // time at the end of run.
                return;
            }

            int count = jsonArray.length();
            // Each element appends a KeyValue built from title and link_url. itemList is not
            // cleared first, so a second run adds to the entries already there.
            for (int i = 0; i < count; i++) {
                JSONObject jsonObject = jsonArray
                        .getJSONObject(i);

                KeyValue keyValuePair = new KeyValue();
                keyValuePair.setKey(jsonObject.getString("title"));
                keyValuePair.setValue(jsonObject
                        .getString("link_url"));

                activity.itemList.add(keyValuePair);
            }

        } catch (JSONException e) {
            // A missing key or a bad element ends the loop early. Entries added so far stay and
            // noData stays false, so the partial list still binds.
            Log.e("IndexMultilinkActivity", "JSONException : "
                    + e.toString());
        }

        // processing UI
        activity.handler.post(new MultilinkLoadDoneRunnable(this));
    }
}
