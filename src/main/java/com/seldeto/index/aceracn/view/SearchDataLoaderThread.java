/*
 * Reads the "search" JSON array on a background thread into activity.itemMap, one MenuConfig per
 * entry under its function_code, then posts SearchLoadDoneRunnable so reloadData runs.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.menu.MenuConfig;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Load the search settings, keyed by function code
 */
class SearchDataLoaderThread extends Thread {
	final IndexShortCutSearchActivity activity;

	SearchDataLoaderThread(IndexShortCutSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			JSONArray jArrayContent = AppUtils.loadJsonArray("search");
			int len = jArrayContent.length();
			for (int i = 0; i < len; i++) {
				MenuConfig menuConfig = new MenuConfig();
				JSONObject obj = jArrayContent.getJSONObject(i);

				menuConfig.setTags(obj.getString("search"));
				menuConfig.setTitle(obj.getString("list"));
				menuConfig.setSubtags(obj.getString("display"));
				// The type field must be an integer string; otherwise NumberFormatException ends
				// the loop, keeping configurations read so far.
				menuConfig.setSelectedIndex(Integer.parseInt(obj.getString("type")));
				activity.itemMap.put(obj.getString("function_code"), menuConfig);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Posted after the try block, so reloadData runs even after a load failure.
		activity.handler.post(new SearchLoadDoneRunnable(this));
	}

}
