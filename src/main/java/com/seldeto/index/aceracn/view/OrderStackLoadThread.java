/*
 * On its own thread, makes sure the menu JSON is cached and loads the saved order. It records in
 * owner.loaded whether the order's first entry has a menu3_id, then posts OrderStackFinisher.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderStackLoadThread extends Thread {
	final IndexOrderActivityStack owner;

	OrderStackLoadThread(IndexOrderActivityStack a) {
		owner = a;
	}

	public void run() {
		try {
			if (AppUtils.getCachedMenu() == null) {
				JSONArray items = AppUtils.loadJsonArray(owner.functionCode);
				// The result is cached before the null check, so a null array is cached too.
				AppUtils.cacheJsonArray(items);
				if (items == null) {
					Log.e("IndexOrderActivityStack", "JSONArray == null ");
					// This path returns early, so OrderStackFinisher is not posted.
					owner.runOnUiThread(new OrderStackErrorShower(this));
					return;
				}
			}

			JSONArray items;
			// A non-empty SearchWordOrder setting is first saved as the order with empty level and
			// menu id, so the following loadOrder reads the order saved from it.
			if (! owner.settings.getSetting("SearchWordOrder").equals("")) {
				owner.settings.saveOrder(owner.settings.getSetting("SearchWordOrder"), "", "");
				items = owner.settings.loadOrder();
			} else {
				items = owner.settings.loadOrder();
			}
			JSONObject obj = items.getJSONObject(0);
			String menu3 = obj.getString("menu3_id");
			if (menu3.equals("")) {
				owner.loaded = false;
			} else
				owner.loaded = true;
		} catch (JSONException je) {
			// On a JSON error, loaded keeps its previous value and the finisher still runs.
			Log.e("IndexOrderActivityStack", "JSONException" + je);
		}
		owner.handler.post(new OrderStackFinisher(this));
	}
}
