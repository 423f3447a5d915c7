/*
 * Runs on the UI thread after ExpertLoadThread. When jsonItems was loaded, it sets up the adapter
 * and hides the progress bar; otherwise it changes nothing.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ProgressBar;

class ExpertLoadedRunnable implements Runnable {
	
	final ExpertLoadThread loadThread;
	ExpertLoadedRunnable(ExpertLoadThread loadThread) {
		super();
		this.loadThread = loadThread;
	} 

	@Override
	public void run() {
		if (loadThread.activity.jsonItems != null) {
			loadThread.activity.setupAdapter();
			loadThread.activity.progressBar.setVisibility(ProgressBar.GONE);
		}
	}
}
