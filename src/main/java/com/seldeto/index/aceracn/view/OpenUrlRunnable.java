/*
 * Runs on the UI thread with the fetched response body. It extracts a URL from the body with
 * AppUtils.extractUrl and starts an ACTION_VIEW intent for that URI from the activity behind the
 * fetch thread.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.net.Uri;

import com.seldeto.index.aceracn.utils.AppUtils;

class OpenUrlRunnable implements Runnable {
    final ApplinkFetchThread fetchThread;
    private final String body;

    OpenUrlRunnable(ApplinkFetchThread fetchThread, String body) {
        this.fetchThread = fetchThread;
        this.body = body;
    }

    @Override
    public void run() {
        String url = AppUtils.extractUrl(body);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        fetchThread.activity.activity.startActivity(intent);
    }
}
