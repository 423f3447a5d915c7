/*
 * Handles a click by giving click feedback, then asking IndexLinkActivity to show its browser
 * dialog, passing the held activity's getParent() and the activity's current url field.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * 加载网页OnClickListener
 */
class OpenLinkClickListener implements View.OnClickListener
{
    final IndexLinkActivity linkActivity;
    
    /**
     * OpenLinkClickListener Constructor
     */
    OpenLinkClickListener(final IndexLinkActivity activity)
    {
        super();
        this.linkActivity = activity;
    }
    
    /**
     * onClick
     */
    public void onClick(final View view)
    {
        AppUtils.performClickFeedback(this.linkActivity.activity);
        this.linkActivity.showBrowserDialog(this.linkActivity.activity.getParent(), this.linkActivity.url);
    }
}
