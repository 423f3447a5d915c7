/*
 * Posted by DetailLoadThread once items are filled; it builds the pager, then hides the progress
 * bar.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class DetailLoadFinisher implements Runnable {
	final DetailLoadThread loader;

	DetailLoadFinisher(DetailLoadThread thread) {
		loader = thread;
	}

	public void run() {
		loader.activity.setupPager();
		loader.activity.progressBar.setVisibility(View.GONE);
	}
}
