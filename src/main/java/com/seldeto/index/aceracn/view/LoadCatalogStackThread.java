/*
 * Background loader for the catalog stack. It loads the JSON array for the function code, hands it
 * to AppUtils.setCatalogData, reruns any saved search word, sets hasTwoLevels from the first
 * search result, then posts PanelToggler. A null array instead shows the error view and returns
 * without posting.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadCatalogStackThread extends Thread {

	final IndexCatalogActivityStack stack;

	LoadCatalogStackThread(IndexCatalogActivityStack stack) {

		this.stack = stack;

	}

	@Override
	public void run() {

		try {

			JSONArray iArray = AppUtils
					.loadJsonArray(stack.functionCode);

			if (iArray == null) {

				Log.e("IndexCatalogActivityStack", "JSONArray == null ");

				// runOnUiThread is used because views may only be changed on the UI thread. The
				// early return then skips the PanelToggler post.
				stack.runOnUiThread(new ShowErrorRunnable(this));

				return;

			}

			AppUtils.setCatalogData(iArray);

			JSONArray jsonArrayRecord = null;

			// 有搜尋字句時重新搜尋
			if (!stack.dataManager
					.getSetting("SearchWord").equals("")) {

				stack.dataManager
						.search(stack.dataManager
								.getSetting(
										"SearchWord"),
								"", "");

				jsonArrayRecord = stack.dataManager
						.getSearchResults();
			} else {

				jsonArrayRecord = stack.dataManager
						.getSearchResults();

			}

			// 設定是否有兩層選單
			JSONObject jsonObj2 = jsonArrayRecord
					.getJSONObject(0);
			String record = jsonObj2.getString("menu3_id");

			// An empty menu3_id in the first record means one menu level; any other value means
			// two.
			if (record.equals("")) {

				stack.hasTwoLevels = false;

			} else {

				stack.hasTwoLevels = true;

			}

		} catch (JSONException e) {

			// After a JSONException, hasTwoLevels keeps its earlier value and PanelToggler still
			// posts.
			Log.e("IndexCatalogActivityStack", "JSONException" + e);

		}

		stack.handler.post(new PanelToggler(this));

	}

}
