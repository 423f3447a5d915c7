/*
 * After a successful load, hides the progress bar and opens the profile information directly for a
 * single store, otherwise the profile activity.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class StackUpdateRunnable implements Runnable {
	final StackDataLoader task;

	StackUpdateRunnable(StackDataLoader task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.progressBar.setVisibility(View.GONE);
		if (!task.activity.isOneStore)
			task.activity.openProfileActivity();
		else
			task.activity.openProfileInformation();
	}
}
