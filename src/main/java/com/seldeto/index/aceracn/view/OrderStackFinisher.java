/*
 * After OrderStackLoadThread runs, hides the progress bar and opens the order activity when loaded
 * is true, otherwise the information activity.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class OrderStackFinisher implements Runnable {
	final OrderStackLoadThread loader;

	OrderStackFinisher(OrderStackLoadThread thread) {
		loader = thread;
	}

	public void run() {
		loader.owner.progressBar.setVisibility(View.GONE);
		// loaded is true when the saved order's first entry has a non-empty menu3_id.
		Boolean toOPopular = loader.owner.loaded;
		if (toOPopular) {
			loader.owner.openIndexOrderActivity();
			return;
		}
		loader.owner.openIndexOrderInformationActivity();
	}
}
