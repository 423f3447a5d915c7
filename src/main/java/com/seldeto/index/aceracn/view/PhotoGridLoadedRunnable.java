/*
 * Finishes a grid load on the UI thread by building the grid, then the back button.
 */
package com.seldeto.index.aceracn.view;

class PhotoGridLoadedRunnable implements Runnable {
	final PhotoGridLoadThread loader;
	
	PhotoGridLoadedRunnable(PhotoGridLoadThread loader) {
		this.loader = loader;
	}

	public void run() {
		loader.activity.setupGrid();
		loader.activity.setupBackButton();
	}

}
