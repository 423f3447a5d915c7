/*
 * Posted when SearchResultThread finishes. It shows the result list and hides the progress bar.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class SearchDoneRunnable implements Runnable {

	final SearchResultThread searchThread;
	
	@Override
	public void run() {
		searchThread.activity.showList();
		searchThread.activity.progressBar.setVisibility(View.GONE);
	}
	
	SearchDoneRunnable(SearchResultThread searchThread) {
		this.searchThread = searchThread;
	}
}
