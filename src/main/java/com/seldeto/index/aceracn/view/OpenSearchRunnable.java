/*
 * Posted once the catalog has loaded. It hides the stack's progress bar and opens
 * IndexCatalogSearchActivity as a child of the stack, passing on the stack's extras.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.view.View;

class OpenSearchRunnable implements Runnable {

	final CatalogLoadThread2 loader;

	@Override
	public void run() {
		loader.stack.progressBar.setVisibility(View.GONE);
		final Intent intent = new Intent(loader.stack, IndexCatalogSearchActivity.class);
		intent.putExtras(loader.stack.extras);
		loader.stack.startChildActivity("IndexCatalogSearchActivity", intent);
	}
	
	OpenSearchRunnable(CatalogLoadThread2 loader) {
		this.loader = loader;
	}
}
