/*
 * Rebuilds the activity of a LoadPhotoSubCategoriesThread, setting up the back button first and
 * then the list.
 */
package com.seldeto.index.aceracn.view;

class CatalogReloadTask implements Runnable {
	final LoadPhotoSubCategoriesThread owner;
	
	CatalogReloadTask(LoadPhotoSubCategoriesThread owner) {
		this.owner = owner;
	}

    public void run() {
        this.owner.activity.setupAlwaysBackButton();
    	this.owner.activity.setupList();
    }
}
