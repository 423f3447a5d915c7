/*
 * Runs on the UI thread after DiningListLoadThread ends; it shows the cards collected so far and
 * hides the progress bar.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ProgressBar;

class DiningListLoadedRunnable implements Runnable {
	
	final DiningListLoadThread loadThread;
	DiningListLoadedRunnable(DiningListLoadThread loadThread) {
		super();
		this.loadThread = loadThread;
	}

	@Override
	public void run() {
		loadThread.activity.showList();
		loadThread.activity.progressBar.setVisibility(ProgressBar.GONE);
	}
}
