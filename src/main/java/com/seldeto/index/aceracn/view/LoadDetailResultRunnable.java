/*
 * Runs on the UI thread after a detail load: it replaces the shown opinions with the thread's
 * parsed list and rebuilds the list view.
 */
package com.seldeto.index.aceracn.view;

class LoadDetailResultRunnable implements Runnable {
	final LoadDetailThread t;

	LoadDetailResultRunnable(LoadDetailThread t) {
		this.t = t;
	}

	@Override
	public void run() {
		this.t.activity.opinions.clear();
		this.t.activity.opinions.addAll(this.t.parsed);
		this.t.activity.setupList();
	}
}
