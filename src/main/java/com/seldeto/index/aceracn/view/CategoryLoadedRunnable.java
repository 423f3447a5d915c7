/*
 * Runs on the stack's handler after CategoryLoadThread2: hides the progress bar, then opens
 * categories if loading is set, else the grid.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class CategoryLoadedRunnable implements Runnable {
	final CategoryLoadThread2 loader;
	
	CategoryLoadedRunnable(CategoryLoadThread2 loader) {
		this.loader = loader;
	}
	
    public void run() {
		loader.stack.progressBar.setVisibility(View.GONE);
		if (loader.stack.loading) {
			loader.stack.openCategory();
		} else {
			loader.stack.openGrid();
		}
    }
}
