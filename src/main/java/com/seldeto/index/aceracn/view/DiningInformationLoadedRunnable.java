/*
 * Runs on the UI thread once DiningInformationLoadThread ends, whether or not parsing succeeded;
 * it shows the details and hides the progress bar.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ProgressBar;

class DiningInformationLoadedRunnable implements Runnable {
	
	final DiningInformationLoadThread loadThread;
	DiningInformationLoadedRunnable(DiningInformationLoadThread loadThread) {
		super();
		this.loadThread = loadThread;
	}

	@Override
	public void run() {
		loadThread.activity.showDetails();
		loadThread.activity.progressBar.setVisibility(ProgressBar.GONE);
	}
}
