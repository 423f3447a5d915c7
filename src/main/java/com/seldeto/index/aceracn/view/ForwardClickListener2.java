/*
 * Handles the forward button's click: after click feedback, the link activity's WebView steps
 * forward only if it exists and has a forward history entry; otherwise the click does nothing
 * more.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ForwardClickListener2 implements View.OnClickListener
{
    final IndexLinkActivity linkActivity;
    
    ForwardClickListener2(final IndexLinkActivity activity)
    {
        super();
        this.linkActivity = activity;
    }
    
    public void onClick(final View view)
    {
        AppUtils.performClickFeedback(this.linkActivity.activity);
        if (this.linkActivity.webView != null && this.linkActivity.webView.canGoForward()) {
            this.linkActivity.webView.goForward();
        }
    }
}
