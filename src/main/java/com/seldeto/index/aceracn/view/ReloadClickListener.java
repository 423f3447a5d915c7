/*
 * Reloads the WebView on click, using the loaded flag as a guard. Taps are ignored while a reload
 * is running, until page-finish or full progress sets the flag back to false.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * 刷新OnClickListener
 */
class ReloadClickListener implements View.OnClickListener
{
    final IndexLinkActivity linkActivity;
    
    ReloadClickListener(final IndexLinkActivity activity)
    {
        super();
        this.linkActivity = activity;
    }
    
    public void onClick(final View view)
    {
        if (!this.linkActivity.loaded) {
            AppUtils.refreshFeedback(this.linkActivity.activity);
            this.linkActivity.startReloadAnimation();
            this.linkActivity.webView.reload();
            this.linkActivity.loaded = true;
        }
    }
}
