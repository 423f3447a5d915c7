/*
 * Forward button on the search screen. It plays click feedback, then moves the WebView one page
 * forward. With no forward history, the tap only gives feedback.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class SearchForwardClickListener implements View.OnClickListener {
    final IndexSearchActivity activity;

    SearchForwardClickListener(IndexSearchActivity indexsearchactivity) {
        activity = indexsearchactivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(activity.self);
        if (activity.webView.canGoForward())
            activity.webView.goForward();
    }
}
