/*
 * Runs on the activity's handler once the main category loader finishes; it sets up the back
 * button and then builds the list.
 */
package com.seldeto.index.aceracn.view;

class PhotoCategoriesDoneRunnable implements Runnable {
	final LoadPhotoCategoriesThread owner;

	PhotoCategoriesDoneRunnable(LoadPhotoCategoriesThread owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.setupBackButton();
		owner.activity.setupList();
	}
}
