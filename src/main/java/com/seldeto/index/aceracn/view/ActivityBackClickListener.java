/*
 * Handles the back button's click by giving click feedback through AppUtils first, then calling
 * onBackPressed on the activity held by the given IndexLinkActivity.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * 返回OnClickListener
 */
class ActivityBackClickListener implements View.OnClickListener
{
    final IndexLinkActivity linkActivity;
    
    ActivityBackClickListener(final IndexLinkActivity activity)
    {
        super();
        this.linkActivity = activity;
    }
    
    public void onClick(final View view)
    {
        AppUtils.performClickFeedback(this.linkActivity.activity);
        this.linkActivity.activity.onBackPressed();
    }
}
