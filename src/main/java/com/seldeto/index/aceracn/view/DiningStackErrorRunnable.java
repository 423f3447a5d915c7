/*
 * Runs on the UI thread when the dining data could not be loaded; it shows the no-data view and
 * makes the progress bar invisible.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.ProgressBar;

class DiningStackErrorRunnable implements Runnable {
	
	final DiningStackLoadThread loadThread;
	DiningStackErrorRunnable(DiningStackLoadThread loadThread) {
		super();
		this.loadThread = loadThread;
	}

	@Override
	public void run() {
		loadThread.stack.noDataView.setVisibility(View.VISIBLE);
		loadThread.stack.progressBar.setVisibility(ProgressBar.INVISIBLE);
	}
}
