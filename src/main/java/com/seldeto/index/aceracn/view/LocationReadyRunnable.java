/*
 * Posted by LoadLocationThread only after every field is filled. It builds the location views,
 * turns on the overlay's location and compass updates, then hides the progress bar.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class LocationReadyRunnable implements Runnable
{
    final LoadLocationThread loadThread;
    
    LocationReadyRunnable(final LoadLocationThread thread)
    {
        super();
        this.loadThread = thread;
    }
    
    public void run()
    {
        this.loadThread.locationActivity.initViews();
        this.loadThread.locationActivity.activity.myLocationOverlay.enableMyLocation();
        this.loadThread.locationActivity.activity.myLocationOverlay.enableCompass();
        this.loadThread.locationActivity.progressBar.setVisibility(View.GONE);
    }
}
