/*
 * Handles the Youtube screen's back arrow: it gives click feedback, then steps the activity's web
 * view back one history entry. If there is no web view or no history, only the feedback happens.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class BackClickListener3
    implements android.view.View.OnClickListener
{
	final IndexYoutubeActivity activity;
    
    BackClickListener3(IndexYoutubeActivity indexyoutubeactivity)
    {
    	super();
        activity = indexyoutubeactivity;
    }

    public void onClick(View view)
    {
        AppUtils.performClickFeedback(activity.activity);
        if (activity.webView != null && activity.webView.canGoBack())
            activity.webView.goBack();
    }
}
