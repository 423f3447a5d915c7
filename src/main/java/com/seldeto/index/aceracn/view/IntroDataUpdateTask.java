/*
 * Runs on the handler's thread after IntroDataLoader finishes: it builds the pages from the loaded
 * cards, then hides the progress bar.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class IntroDataUpdateTask implements Runnable {
	final IntroDataLoader loader;

	IntroDataUpdateTask(IntroDataLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.activity.showPages();
		loader.activity.progressBar.setVisibility(View.GONE);
	}
}
