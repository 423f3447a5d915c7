/*
 * Shows the no-data view and hides the progress bar when OrderStackLoadThread gets no menu array.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.ProgressBar;

class OrderStackErrorShower implements Runnable {
	final OrderStackLoadThread loader;

	OrderStackErrorShower(OrderStackLoadThread thread) {
		loader = thread;
	}

	public void run() {
		loader.owner.noDataView.setVisibility(View.VISIBLE);
		// INVISIBLE keeps the bar's space in the layout.
		loader.owner.progressBar.setVisibility(ProgressBar.INVISIBLE);
	}
}
