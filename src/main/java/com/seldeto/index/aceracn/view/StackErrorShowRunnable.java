/*
 * Shows the no-data view and hides the progress bar when the stack's data could not be loaded.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class StackErrorShowRunnable implements Runnable {
	final StackDataLoader task;

	StackErrorShowRunnable(StackDataLoader task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.noDataView.setVisibility(View.VISIBLE);
		task.activity.progressBar.setVisibility(View.INVISIBLE);
	}
}
