/*
 * Drives the link activity's progress dialog from WebView load progress. Each progress report
 * shows the dialog, and the report of 100 queues ProgressDismissRunnable, which dismisses the
 * dialog and stops the reload animation.
 */
package com.seldeto.index.aceracn.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 加载网页ChromeClient
 */
class LinkWebChromeClient extends WebChromeClient
{
    final IndexLinkActivity linkActivity;
    
    /**
     * LinkWebChromeClient Constructor
     */
    LinkWebChromeClient(final IndexLinkActivity activity)
    {
        super();
        this.linkActivity = activity;
    }
    
    /**
     * onProgressChanged
     */
    public void onProgressChanged(final WebView view, final int n)
    {
        this.linkActivity.progressDialog.show();
        if (n == 100) {
            this.linkActivity.runOnUiThread(new ProgressDismissRunnable(this));
        }
        super.onProgressChanged(view, n);
    }
}
