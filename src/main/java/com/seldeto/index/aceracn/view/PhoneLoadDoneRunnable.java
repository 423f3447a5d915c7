/*
 * Runs initList on the phone activity after PhoneLoaderThread has filled its items.
 */
package com.seldeto.index.aceracn.view;

/**
 * Post data loading on UI thread
 */
class PhoneLoadDoneRunnable implements Runnable {
	final PhoneLoaderThread loaderThread;

	PhoneLoadDoneRunnable(PhoneLoaderThread loaderThread) {
		this.loaderThread = loaderThread;
	}

	@Override
	public void run() {
		loaderThread.activity.initList();
	}
}
