/*
 * Reads one dining item on a worker thread, chosen by activity.index from the JSON array for
 * activity.functionCode. It copies the item's fields into a new ItemInfo2 on the activity and then
 * posts DiningInformationLoadedRunnable to show it.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.ItemInfo2;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DiningInformationLoadThread extends Thread {
	
	final IndexDiningInformationActivity activity;
	DiningInformationLoadThread(IndexDiningInformationActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		try {
			JSONArray items = AppUtils.loadJsonArray(activity.functionCode);
			// A null array is turned into a JSONException so it follows the same log-and-continue
			// path as a parse error.
			if (items == null) {
				throw new JSONException("dining data could not be loaded");
			}
			JSONObject item = items.getJSONObject(activity.index);
			// The store is assigned before its fields are set, so a missing key leaves a partly
			// filled store in place when the loaded runnable runs.
			activity.store = new ItemInfo2();
			activity.store.setName(item.getString("seq"));
			activity.store.setLabel(item.getString("title"));
			activity.store.setAuthor(item.getString("subtitle"));
			activity.store.setUrl(item.getString("description"));
			activity.store.setDate(item.getString("id"));
			activity.store.setStatus(item.getString("md5"));
			activity.store.setExtra(item.getString("image_url"));
			String store_info = AppUtils.buildInfoText(item);
			activity.store.setDescription(store_info);
			activity.store.setTag(AppUtils.getShareExtra(store_info));
		} catch (JSONException je) {
			Log.e("IndexDiningInformationActivity", "JSONException : "+je.toString());
		}
		// This post is also reached after a JSONException, so the progress bar is removed even
		// when loading fails.
		activity.handler.post(new DiningInformationLoadedRunnable(this));
	}
}
