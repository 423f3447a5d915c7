/*
 * Loads the saved order on its own thread and sets hasPendingLoad from its first entry. It then
 * fills either the menu3 or the menu4 items and posts OrderLoadFinisher.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderLoadThread extends Thread {
	final IndexOrderActivity activity;

	OrderLoadThread(IndexOrderActivity a) {
		activity = a;
	}

	public void run() {
		try {
			JSONArray items = AppUtils.getInstance().loadOrder();
			// An empty array makes getJSONObject(0) throw; the exception is logged and the
			// finisher is still posted.
			JSONObject obj = items.getJSONObject(0);
			// True when the first entry has a non-empty menu4_id.
			activity.hasPendingLoad = activity.hasNonEmptyValue(obj, "menu4_id");
			// With a parent menu set, menu3 items are used even when menu4_id is present.
			if (! activity.hasPendingLoad || activity.parentMenuId != null) {
				activity.setMenu3Items(items);
			} else {
				activity.setMenu4Items(items);
			}
		} catch (JSONException e) {
			Log.e("IndexOrderActivity", "JSONException" + e);
		}
		activity.handler.post(new OrderLoadFinisher(this));
	}
}
