/*
 * Starts a reload of the Youtube view on click, unless a load is already running.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class YoutubeReloadListener
    implements android.view.View.OnClickListener
{
	final IndexYoutubeActivity activity;
	
    YoutubeReloadListener(IndexYoutubeActivity indexyoutubeactivity)
    {
    	super();
    	activity = indexyoutubeactivity;
    }

    public void onClick(View view)
    {
        if (!activity.isLoading)
        {
            AppUtils.refreshFeedback(activity.activity);
            activity.startReloadAnimation();
            // The flag is set before updateView, so further clicks are ignored until something
            // resets it.
            activity.isLoading = true;
            activity.updateView();
        }
    }
}
