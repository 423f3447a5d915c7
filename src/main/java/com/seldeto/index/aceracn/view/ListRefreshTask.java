/*
 * Hides the progress bar, then builds the list view on the first load when the list has no rows,
 * or tells the existing adapter that its data changed.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class ListRefreshTask implements Runnable {

	final IndexCatalogInformationActivity activity;

	ListRefreshTask(IndexCatalogInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.progressBar.setVisibility(View.GONE);
		if (activity.catalogListView.getCount() == 0) {
			activity.setupListView();
		} else {
			activity.catalogAdapter.notifyDataSetChanged();
		}
	}

}
