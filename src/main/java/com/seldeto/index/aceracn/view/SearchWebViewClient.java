/*
 * Keeps the search screen's navigation buttons in step with the WebView. After each page finishes,
 * it tints the next and previous buttons with the theme's enabled or disabled color, depending on
 * whether the WebView can move that way.
 */
package com.seldeto.index.aceracn.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldeto.index.aceracn.utils.AppUtils;

class SearchWebViewClient extends WebViewClient {
    final IndexSearchActivity activity;

    SearchWebViewClient(IndexSearchActivity indexsearchactivity) {
        activity = indexsearchactivity;
    }

    @Override
    public void onPageFinished(WebView webview, String s) {
        // After an engine switch, history is cleared once, before the checks below, so previous
        // shows as disabled at once.
        if (activity.pendingLoad) {
            activity.webView.clearHistory();
            activity.pendingLoad = false;
        }
        int i = AppUtils.getThemeColors().getEnabledColor();
        int j = AppUtils.getThemeColors().getDisabledColor();
        if (activity.webView.canGoForward())
            activity.nextButton.setColorFilter(i);
        else
            activity.nextButton.setColorFilter(j);
        if (activity.webView.canGoBack())
            activity.previousButton.setColorFilter(i);
        else
            activity.previousButton.setColorFilter(j);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        // Returning false lets the WebView load every link itself instead of passing it to another
        // app.
        return false;
    }
}
