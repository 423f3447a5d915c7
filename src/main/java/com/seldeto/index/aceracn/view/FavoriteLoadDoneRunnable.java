/*
 * Runs on the adapter handler's thread once FavoriteLoadThread finishes. It shows the empty view
 * when orderList has no entries and the list otherwise.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class FavoriteLoadDoneRunnable implements Runnable {
	final FavoriteLoadThread	loadThread;

	FavoriteLoadDoneRunnable(FavoriteLoadThread thread)
	{
		loadThread = thread;
	}

	@Override
	public void run(){
		if (loadThread.activity.orderList.size() == 0) {
			loadThread.activity.showNoData();
		}
		else {
	    	loadThread.activity.showList();
		}

		// The progress bar is hidden in both cases.
		loadThread.activity.progressBar.setVisibility( View.GONE );					
	}
}
