/*
 * Opens the location shortcut screen from the cover. It gives click feedback and prepares a shared
 * background from a capture of the cover layout. It then starts the screen if the GPS provider is
 * enabled, or otherwise hands off to the GPS prompt.
 */
package com.seldeto.index.aceracn;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.IndexShortCutLocationActivity;

class LocationShortcutClickListener implements OnClickListener
{
	final IndexMainActivity activity;
	
	LocationShortcutClickListener(IndexMainActivity activity) 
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
            // The cover capture is passed to downscale with 8 and cached in AppUtils, so later
            // clicks on any shortcut reuse it instead of capturing again.
            AppUtils.setShortcutBackground(AppUtils.downscale(AppUtils.captureView(activity.coverLayout), 8));
        }
        
        if (activity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
    	{
    		Intent intent = new Intent(activity.mainActivity ,IndexShortCutLocationActivity.class);
            // SINGLE_TOP reuses the screen when it is already on top, instead of stacking a second
            // copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
    	}
    	else
    	{
    		// The GPS prompt receives the target screen class along with the activity.
    		AppUtils.promptEnableGps(activity.mainActivity, activity.mainActivity, IndexShortCutLocationActivity.class);
    	}
	}
}
