/*
 * Calls setupList on the search activity once SearchResultBuilderThread has filled its items.
 */
package com.seldeto.index.aceracn.view;

class SearchResultDoneRunnable implements Runnable {
	final SearchResultBuilderThread builderThread;

	SearchResultDoneRunnable(SearchResultBuilderThread builderThread) {
		this.builderThread = builderThread;
	}
	
	@Override
	public void run() {
		builderThread.activity.setupList();
	}
}
