/*
 * Shows the parsed profile data on the UI thread after ProfileLoadThread2 finishes.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class ProfileLoadedRunnable implements Runnable {
	final ProfileLoadThread2 loader;
	
	ProfileLoadedRunnable(ProfileLoadThread2 loader) {
		this.loader = loader;
	}
	
	public void run() {
		// Every branch calls initBackButton; categories are shown only for one-store data with no
		// category chosen, profiles otherwise.
		if (loader.activity.isOneStore) {
			if (loader.activity.category == null) {
				loader.activity.initBackButton();
				loader.activity.showCategories();						
			} else {
				loader.activity.initBackButton();
				loader.activity.showProfiles();						
			}
		} else {
			loader.activity.initBackButton();
			loader.activity.showProfiles();				
		}
		// The progress bar goes only after the content is shown.
		loader.activity.progressBar.setVisibility(View.GONE);
	}
}
