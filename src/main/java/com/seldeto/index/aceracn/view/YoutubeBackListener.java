/*
 * Gives click feedback, then runs the activity's onBackPressed. The back arrow listener differs:
 * it steps the web view back instead.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class YoutubeBackListener
    implements android.view.View.OnClickListener
{
	final IndexYoutubeActivity activity;

    YoutubeBackListener(IndexYoutubeActivity indexyoutubeactivity)
    {
        super();
        activity = indexyoutubeactivity;
    }

    public void onClick(View view)
    {
        AppUtils.performClickFeedback(activity.activity);
        activity.activity.onBackPressed();
    }
}
