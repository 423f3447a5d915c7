/*
 * Checks off the UI thread whether the function's JSON array loads, and picks the next UI step
 * from that alone. The array's contents are not used here.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;

class MultispecialStackLoadThread extends Thread {
    final IndexMultispecialActivityStack activity;

    MultispecialStackLoadThread(IndexMultispecialActivityStack activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        JSONArray jsonArray = AppUtils
                .loadJsonArray(activity.functionCode);

        // A null array sends control to MultispecialStackEmptyRunnable through runOnUiThread; any
        // other result posts MultispecialStackLoadedRunnable to the handler. Both run on the UI
        // thread.
        if (jsonArray == null) {
            Log.e("IndexMultispecialActivityStack",
                    "jsonArray = null");
            // No data
            this.activity.runOnUiThread(new MultispecialStackEmptyRunnable(this));
            return;
        }

        // processing UI
        this.activity.handler.post(new MultispecialStackLoadedRunnable(this));
    }
}
