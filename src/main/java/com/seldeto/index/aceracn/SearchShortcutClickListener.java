/*
 * Opens the search shortcut screen after click feedback, first caching a downscaled capture of the
 * cover if none exists. Unlike the location and phone shortcuts, it opens without any GPS check.
 */
package com.seldeto.index.aceracn;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.IndexShortCutSearchActivity;

class SearchShortcutClickListener implements OnClickListener
{
    final IndexMainActivity activity;

    SearchShortcutClickListener(IndexMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
    {
        AppUtils.performClickFeedback(activity.mainActivity);
        // Prepare the shortcut screen background from the cover once
        if (AppUtils.getShortcutBackground() == null)
        {
            // The cache is shared with the other shortcut listeners, so whichever is clicked first
            // creates it.
            AppUtils.setShortcutBackground(AppUtils.downscale(AppUtils.captureView(activity.coverLayout), 8));
        }
        Intent intent = new Intent(activity.mainActivity ,IndexShortCutSearchActivity.class);
        // SINGLE_TOP avoids a second copy when the screen is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
    
    
}
