/*
 * Background step of the catalog screen. It reads the current search results, sets hasMenu4 from
 * the first record, and loads the results either as search records or as menu records. It then
 * posts CatalogLoadedRunnable, which picks the matching display mode.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadCatalogThread extends Thread {

	final IndexCatalogActivity activity;

	LoadCatalogThread(IndexCatalogActivity activity) {

		this.activity = activity;

	}

	public void run() {

		try {

			JSONArray jsonArray = AppUtils.getInstance().getSearchResults();

			// With null results nothing loads and hasMenu4 keeps its value, but the completion
			// runnable still posts.
			if (jsonArray != null) {
			JSONObject jsonObj = jsonArray.getJSONObject(0);

			activity.hasMenu4 = activity.hasValue(jsonObj, "menu4_id");

			// Search records load only when the records have a menu4_id and no menuId was given;
			// otherwise menu records load.
			if (activity.hasMenu4 && activity.menuId == null) {
				activity.loadSearchRecords(jsonArray);

			} else { // 目錄顯示

				activity.loadMenuRecords(jsonArray);

			}
			}

		} catch (JSONException e) {
			Log.e("IndexCatalogActivity", "SetupViewComponent-->JSONException" + e);
		}

		activity.handler.post(new CatalogLoadedRunnable(this));

	}

}
