/*
 * Posted by OrderLoadThread; shows the filtered or the full menu list, then hides the progress
 * bar.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class OrderLoadFinisher implements Runnable {
	final OrderLoadThread loader;

	OrderLoadFinisher(OrderLoadThread thread) {
		loader = thread;
	}

	public void run() {
		// This test must match the one in OrderLoadThread, which chose which item list to fill.
		if (!loader.activity.hasPendingLoad || loader.activity.parentMenuId != null) {
			loader.activity.showFilteredMenuList();
		} else {
			loader.activity.showMenuList();
		}
		loader.activity.progressBar.setVisibility(View.GONE);
	}
}
