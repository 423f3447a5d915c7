/*
 * Runs on the UI thread after a load. It stops the reload button's animation and clears loaded so
 * refresh works again, then shows the no-data view for an empty list or the list otherwise.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class LoadCompleteRunnable2 implements Runnable {
	final FetchPushHistoryThread task;

	LoadCompleteRunnable2(final FetchPushHistoryThread task) {
		this.task = task;
	}

	@Override
	public void run() {
		this.task.activity.reloadButton.clearAnimation();

		this.task.activity.loaded = false;

		if (this.task.activity.items.size() == 0) {
			// 没有数据
			this.task.activity.noDataView.setVisibility(View.VISIBLE);
		} else {
			this.task.activity.showList();
		}
	}
}
