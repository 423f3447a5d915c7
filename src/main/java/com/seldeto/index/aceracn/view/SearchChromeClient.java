/*
 * Drives the search activity's progress dialog from WebView load progress. It shows the dialog on
 * each progress report, and at 100 it queues the dismissal on the UI thread.
 */
package com.seldeto.index.aceracn.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SearchChromeClient extends WebChromeClient {
    final IndexSearchActivity activity;

    SearchChromeClient(IndexSearchActivity indexsearchactivity) {
        activity = indexsearchactivity;
    }

    @Override
    public void onProgressChanged(WebView webview, int i) {
        activity.progressDialog.show();
        // Progress is a percentage, and only 100 means the page is fully loaded.
        if (i == 100)
            activity.runOnUiThread(new ProgressDismissRunnable2(this));
        super.onProgressChanged(webview, i);
    }
}
