/*
 * Fetches account data on a worker thread, copies five string fields from the first JSON record
 * into the activity's extras bundle, then posts AccountInfoLoadDoneRunnable to the activity's
 * handler.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AccountInfoLoadThread extends Thread {
    final IndexMemberActivity activity;

    AccountInfoLoadThread(IndexMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            final JSONArray array = AppUtils.loadJsonArray(activity.functionCode);
            // A null result is turned into a JSONException so it takes the same logging path as a
            // malformed record.
            if (array == null) {
                throw new JSONException("account data could not be loaded");
            }
            // Only the first element is read; an empty array throws JSONException here, before any
            // extras are written.
            final JSONObject object = array.getJSONObject(0);

            activity.extras.putString("account_type", object.getString("account_type"));
            activity.extras.putString("account_note", object.getString("account_note"));
            activity.extras.putString("notice_note", object.getString("notice_note"));
            activity.extras.putString("mail_note", object.getString("mail_note"));
            activity.extras.putString("validation", object.getString("validation"));
        } catch (JSONException e) {
            Log.e("IndexMemberActivity", "JSONException e = " + e);
        }

        // Posted outside the try, so the content is shown whether or not loading succeeded; a
        // failure partway through leaves only the earlier keys written.
        activity.handler.post(new AccountInfoLoadDoneRunnable(this));
    }
}
