/*
 * Handles the back button's click: after click feedback, the link activity's WebView steps back
 * only if it exists and has a back history entry; otherwise nothing else happens.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class GoBackClickListener implements View.OnClickListener
{
    final IndexLinkActivity linkActivity;
    
    GoBackClickListener(final IndexLinkActivity activity)
    {
        super();
        this.linkActivity = activity;
    }
    
    public void onClick(final View view)
    {
        AppUtils.performClickFeedback(this.linkActivity.activity);
        if (this.linkActivity.webView != null && this.linkActivity.webView.canGoBack()) {
            this.linkActivity.webView.goBack();
        }
    }
}
