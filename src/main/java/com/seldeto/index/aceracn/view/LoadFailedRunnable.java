/*
 * UI-thread result for a missing push_history setting. It stops the reload animation, clears
 * loaded and shows the no-data view without touching the list.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class LoadFailedRunnable implements Runnable {
	final FetchPushHistoryThread task;

	LoadFailedRunnable(final FetchPushHistoryThread task) {
		this.task = task;
	}

	@Override
	public void run() {
		this.task.activity.reloadButton.clearAnimation();
		this.task.activity.loaded = false;

		this.task.activity.noDataView.setVisibility(View.VISIBLE);
	}
}
