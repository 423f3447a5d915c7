/*
 * Shows the stack's no-data view and hides its progress bar, keeping the bar's space;
 * CategoryLoadThread2 posts this when no array loads.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class CategoryErrorRunnable implements Runnable {
	final CategoryLoadThread2 loader;
	
	CategoryErrorRunnable(CategoryLoadThread2 loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.stack.noDataView.setVisibility(View.VISIBLE);
		loader.stack.progressBar.setVisibility(View.INVISIBLE);
	}

}
