/*
 * After each page load, sets the forward and back buttons' tint to match the web view history. It
 * also keeps every link loading inside the web view.
 */
package com.seldeto.index.aceracn.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldeto.index.aceracn.utils.AppUtils;

class YoutubeWebViewClient extends WebViewClient
{
	final IndexYoutubeActivity activity;

    YoutubeWebViewClient(IndexYoutubeActivity indexyoutubeactivity)
    {
    	super();
        activity = indexyoutubeactivity;
    }

    public void onPageFinished(WebView webview, String s)
    {
        // The theme's enabled color marks a button whose direction has history, and the disabled
        // color marks one that has none.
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

    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        // Returning false lets the web view load the URL itself instead of handing it to another
        // app.
        return false;
    }
}
