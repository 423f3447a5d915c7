/*
 * Runs on a worker thread started by UpdateCenter2.fetchAnalytics. It fetches the settings JSON
 * from settingUrl and pushes the tracking id it holds into AnalyticsTracker. It reads the object
 * named storeName, takes the first entry of its analytics array, and sets the tracker id from that
 * entry's analytics field, or to null when the field is absent. It then restores the tracker for
 * the activity. An empty body, or a store object with no analytics array, leaves the tracker
 * untouched.
 */
package com.seldeto.index.aceracn.update;

import android.app.Activity;
import android.util.Log;

import com.seldeto.index.aceracn.menu.AnalyticsTracker;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

class AnalyticsFetchTask implements Runnable {
    private final Activity activity;
    final UpdateCenter2 center;

    AnalyticsFetchTask(UpdateCenter2 owner, Activity activity) {
        this.center = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            HttpClient client = new DefaultHttpClient();
            HttpResponse response = client.execute(new HttpGet(UpdateCenter2.settingUrl));
            String jsonString = EntityUtils.toString(response.getEntity());
            if (!jsonString.equals("")) {
                JSONObject root = new JSONObject(jsonString);
                JSONObject store = root.getJSONObject(UpdateCenter2.storeName);
                if (store.has("analytics")) {
                    JSONArray array = store.getJSONArray("analytics");
                    JSONObject analyticsObj = array.getJSONObject(0);
                    // The value is discarded, but a missing store key throws here and skips the
                    // tracker update.
                    analyticsObj.getString("store");
                    if (analyticsObj.has("analytics")) {
                        AnalyticsTracker.setTrackingId(analyticsObj.getString("analytics"));
                    } else {
                        AnalyticsTracker.setTrackingId(null);
                    }
                    AnalyticsTracker.restoreTracker(this.activity);
                }
            }
        } catch (Exception e) {
            // Every failure ends here and is only logged, including network errors, missing keys
            // and an empty analytics array.
            Log.d("LBUpdateCenter", "getAnalyticsStringFromServer happen exception");
        }
    }
}
