/*
 * Posted by LoadCallItemsThread when loading ends. On the UI thread it refreshes the call list
 * first, then hides the loading view.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class FinishCallLoadRunnable implements Runnable {

	private final LoadCallItemsThread iLoader;

	FinishCallLoadRunnable(LoadCallItemsThread loader) {

		iLoader = loader;

	}

	public void run() {

		iLoader.activity.updateListView();

		iLoader.activity.loadingView.setVisibility(View.GONE);

	}

}
