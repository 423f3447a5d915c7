/*
 * Runs on the UI thread when the catalog fails to load. It shows the no-data layout and hides the
 * progress bar.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class ShowErrorRunnable2 implements Runnable {
	final CatalogLoadThread2 loader;
	
	@Override
	public void run() {
		loader.stack.noDataLayout.setVisibility(View.VISIBLE);
		loader.stack.progressBar.setVisibility(View.INVISIBLE);
	}
	
	ShowErrorRunnable2(CatalogLoadThread2 loader) {
		this.loader = loader;
	}
}
