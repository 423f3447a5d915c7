/*
 * Runnable that passes a search-result array, fixed when the object is built, to the activity's
 * parseCatalog when it runs.
 */
package com.seldeto.index.aceracn.view;

import org.json.JSONArray;

class ResultsPoster implements Runnable {
	
	final IndexCatalogInformationActivity activity;
	private final JSONArray array;

	ResultsPoster(IndexCatalogInformationActivity activity, JSONArray array) {
		super();
		this.activity = activity;
		this.array = array;
	}

	@Override
	public void run() {
		activity.parseCatalog(array);
	}

}
