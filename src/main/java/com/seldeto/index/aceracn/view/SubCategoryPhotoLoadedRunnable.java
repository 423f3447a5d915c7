/*
 * Finishes a subcategory load on the UI thread: back button first, then the grid, the reverse of
 * PhotoGridLoadedRunnable.
 */
package com.seldeto.index.aceracn.view;

class SubCategoryPhotoLoadedRunnable implements Runnable {
	final SubCategoryPhotoLoadThread loader;
	
	SubCategoryPhotoLoadedRunnable(SubCategoryPhotoLoadThread loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
        loader.activity.setupBackButton();
		loader.activity.setupGrid();
	}

}
