/*
 * Loads the catalog JSON array on a worker thread and stores it through AppUtils, then posts
 * OpenSearchRunnable to open the search screen.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;

class CatalogLoadThread2 extends Thread {

	final IndexCatalogSearchActivityStack stack;
	@Override
	public void run() {
		stack.catalogKey = "Catalog";
		JSONArray jsonArray = AppUtils.loadJsonArray(stack.catalogKey);
		if (jsonArray == null) {
			Log.e("IndexCatalogSearchActivityStack", "JSONArray == null ");
			// If loading fails, the error view runs on the UI thread, and the early return keeps
			// the search screen from opening.
			stack.runOnUiThread(new ShowErrorRunnable2(this));	
			return;
		}
		else
			AppUtils.setCatalogData(jsonArray);	
		
		stack.handler.post(new OpenSearchRunnable(this));
	}
	CatalogLoadThread2(IndexCatalogSearchActivityStack stack) {
		this.stack = stack;
	}
}
