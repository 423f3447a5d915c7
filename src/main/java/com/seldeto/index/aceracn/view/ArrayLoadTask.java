/*
 * Runnable that reads the shared search results from AppUtils and passes them to the activity's
 * parseCatalog, skipping that call when no results are stored.
 */
package com.seldeto.index.aceracn.view;

import org.json.JSONArray;

import com.seldeto.index.aceracn.utils.AppUtils;

class ArrayLoadTask implements Runnable {

	final IndexCatalogInformationActivity activity;

	ArrayLoadTask(IndexCatalogInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		JSONArray data = AppUtils.getInstance().getSearchResults();
		if (data != null) {
			activity.parseCatalog(data);
		}
	}

}
