/*
 * Runnable wrapper, so that view.refreshHistory() can be handed to a handler, a thread or an
 * executor.
 */
package com.baidu.navisdk.ui.routeguide.subview;

/**
 * Rebuilds the continue-navigation history off the UI thread.
 */
class RefreshHistoryTask implements Runnable {

	final NextRoadView view;

	RefreshHistoryTask(NextRoadView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.refreshHistory();
	}
}
