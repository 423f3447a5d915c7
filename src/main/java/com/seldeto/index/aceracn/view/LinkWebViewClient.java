/*
 * Reacts to page loads in the link activity's WebView. When a page finishes, it stops the reload
 * animation, clears the loaded flag that ReloadClickListener checks, and tints the previous and
 * next buttons from the WebView's history.
 */
package com.seldeto.index.aceracn.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * 网页加载WebViewClient
 */
class LinkWebViewClient extends WebViewClient
{
    final IndexLinkActivity linkActivity;
    
    /**
     * LinkWebViewClient Constructor
     */
    LinkWebViewClient(final IndexLinkActivity activity)
    {
        super();
        this.linkActivity = activity;
    }
    
    /**
     * onPageFinished
     */
    public void onPageFinished(final WebView webView, final String s)
    {
        // A null reloadButton skips only this reset; the button tinting below still runs.
        if (this.linkActivity.reloadButton != null) {
            this.linkActivity.reloadButton.clearAnimation();
            this.linkActivity.loaded = false;
        }
        final int enabledColor = AppUtils.getThemeColors().getEnabledColor();
        final int disabledColor = AppUtils.getThemeColors().getDisabledColor();
        if (this.linkActivity.webView.canGoForward()) {
            this.linkActivity.nextButton.setColorFilter(enabledColor);
        } else {
            this.linkActivity.nextButton.setColorFilter(disabledColor);
        }
        if (this.linkActivity.webView.canGoBack()) {
            this.linkActivity.previousButton.setColorFilter(enabledColor);
            return;
        }
        this.linkActivity.previousButton.setColorFilter(disabledColor);
    }
    
    /**
     * shouldOverrideUrlLoading
     */
    public boolean shouldOverrideUrlLoading(final WebView view, final String url)
    {
        // Returning false makes the WebView load each clicked URL itself instead of handing it to
        // another app.
        return false;
    }
}
