/*
 * Runs on the UI thread after DiningStackLoadThread; it hides the progress bar and opens the
 * dining list, or opens the information screen when oneStore was set for a one-item array.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ProgressBar;

class DiningStackLoadedRunnable implements Runnable {
	
	final DiningStackLoadThread loadThread;
	DiningStackLoadedRunnable(DiningStackLoadThread loadThread) {
		super();
		this.loadThread = loadThread;
	}

	@Override
	public void run() {
		loadThread.stack.progressBar.setVisibility(ProgressBar.GONE);
		if (!loadThread.stack.oneStore) {
			loadThread.stack.openDiningList();
		} else {
			loadThread.stack.openDiningInformation();
		}
	}
}
