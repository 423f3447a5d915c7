/*
 * Runs on activity.handler after MapLocationLoadThread has filled the activity's fields, building
 * the views with initViews and then hiding the progress bar.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.View;

class MapLocationLoadedRunnable implements Runnable {

    final MapLocationLoadThread thread;

    MapLocationLoadedRunnable(final MapLocationLoadThread thread) {
        this.thread = thread;
    }

	public void run(){
        thread.activity.initViews();
        thread.activity.progressBar.setVisibility(View.GONE);
	}
}
