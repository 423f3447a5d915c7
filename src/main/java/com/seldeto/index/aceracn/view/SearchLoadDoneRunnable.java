/*
 * Runs reloadData on the search activity after SearchDataLoaderThread finishes.
 */
package com.seldeto.index.aceracn.view;

class SearchLoadDoneRunnable implements Runnable {
	final SearchDataLoaderThread loaderThread;

	SearchLoadDoneRunnable(SearchDataLoaderThread loaderThread) {
		this.loaderThread = loaderThread;
	}

	@Override
	public void run() {
		loaderThread.activity.reloadData();
	}
}
