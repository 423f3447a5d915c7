/*
 * Handles the Youtube screen's forward arrow: it gives click feedback, then moves the activity's
 * web view forward one history entry. It moves only when a web view exists and can go forward;
 * otherwise only the feedback happens.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ForwardClickListener
    implements android.view.View.OnClickListener
{
	final IndexYoutubeActivity activity;
	
    ForwardClickListener(IndexYoutubeActivity indexyoutubeactivity)
    {
    	super();
        activity = indexyoutubeactivity;
    }

    public void onClick(View view)
    {
        AppUtils.performClickFeedback(activity.activity);
        if (activity.webView != null && activity.webView.canGoForward())
            activity.webView.goForward();
    }
}
