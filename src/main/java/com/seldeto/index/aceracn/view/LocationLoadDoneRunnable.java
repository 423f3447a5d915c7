/*
 * Calls initList on the location activity once the loader thread has finished.
 */
package com.seldeto.index.aceracn.view;

/**
 * Post data loading on UI thread
 */
class LocationLoadDoneRunnable implements Runnable {
	final LocationLoaderThread loaderThread;

	LocationLoadDoneRunnable(LocationLoaderThread loaderThread) {
		this.loaderThread = loaderThread;
	}

	@Override
	public void run() {
		loaderThread.activity.initList();
	}
}
