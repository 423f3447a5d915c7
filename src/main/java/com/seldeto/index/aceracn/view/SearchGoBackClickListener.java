/*
 * Previous button on the search screen. It plays click feedback, then moves the WebView one page
 * back. With no back history, the tap only gives feedback.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class SearchGoBackClickListener implements View.OnClickListener {
    final IndexSearchActivity activity;

    SearchGoBackClickListener(IndexSearchActivity indexsearchactivity) {
        activity = indexsearchactivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.performClickFeedback(activity.self);
        if (activity.webView.canGoBack())
            activity.webView.goBack();
    }
}
