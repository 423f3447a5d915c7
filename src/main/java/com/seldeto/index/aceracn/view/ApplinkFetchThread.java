/*
 * Runs one HTTP GET for the given address on a background thread and reads the whole response body
 * into a string. It then posts an OpenUrlRunnable with that body to the UI thread of the activity
 * held in IndexApplinkActivity's activity field. Any failure in the request or the read is logged,
 * and nothing is posted.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class ApplinkFetchThread extends Thread {
    final IndexApplinkActivity activity;
    private final String url;

    ApplinkFetchThread(IndexApplinkActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpResponse response = httpclient.execute(new HttpGet(url));
            final String responseBody = EntityUtils.toString(response.getEntity());

            // Network work stays on this thread, and starting an activity is handed to the UI
            // thread through runOnUiThread.
            activity.activity.runOnUiThread(new OpenUrlRunnable(this, responseBody));
        } catch (Exception e) {
            Log.e("IndexApplinkActivity", "showAppView happen Exception");
        }
    }
}
