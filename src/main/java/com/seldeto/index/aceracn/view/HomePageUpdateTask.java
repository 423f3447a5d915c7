/*
 * Runnable posted by HomePageDataLoader so refreshView runs on the handler's thread once parsing
 * ends.
 */
package com.seldeto.index.aceracn.view;

class HomePageUpdateTask implements Runnable {
	final HomePageDataLoader loader;

	HomePageUpdateTask(HomePageDataLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		this.loader.activity.refreshView();
	}
}
