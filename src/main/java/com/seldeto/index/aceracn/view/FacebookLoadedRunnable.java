/*
 * Applies the outcome of FacebookLoadThread on the UI thread by showing one of three views: the
 * no-network view, the no-data view or the content layout.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

class FacebookLoadedRunnable implements Runnable {
	
	final FacebookLoadThread loadThread;
	FacebookLoadedRunnable(FacebookLoadThread loadThread) {
		super();
		this.loadThread = loadThread;
	} 

	@Override
	public void run() {
	
		// Ends the reload animation that a refresh click starts before loading.
		loadThread.activity.reloadButton.clearAnimation();
		
		// Clearing pageFinished re-enables FacebookRefreshClickListener, which ignores clicks
		// while it is true.
		loadThread.activity.pageFinished = false;
		
		if (!loadThread.activity.loading) {
			loadThread.activity.noNetworkView.setVisibility(View.VISIBLE);
			loadThread.activity.contentLayout.setVisibility(RelativeLayout.GONE);
			loadThread.activity.noDataView.setVisibility(View.GONE);
		} else {
			// errorShown stays false until a load finds a non-empty facebook setting; while it is
			// false, the no-data view is shown in place of the web content.
			if (!loadThread.activity.errorShown) {
				loadThread.activity.noDataView.setVisibility(View.VISIBLE);
				loadThread.activity.noNetworkView.setVisibility(View.GONE);
				loadThread.activity.contentLayout.setVisibility(RelativeLayout.GONE);
			} else {
				loadThread.activity.setupWebView();
				
        		Log.e(IndexFacebookActivity.logTag, "set web view finish");
        		loadThread.activity.contentLayout.setVisibility(RelativeLayout.VISIBLE);
        		loadThread.activity.noDataView.setVisibility(View.GONE);
				loadThread.activity.noNetworkView.setVisibility(View.GONE);
			}
		}
		
	} 
}
