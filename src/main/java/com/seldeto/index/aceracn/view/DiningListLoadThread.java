/*
 * Builds the dining list on a worker thread. Each object in the JSON array for
 * activity.functionCode becomes a CardInfo appended to activity.stores, and then
 * DiningListLoadedRunnable is posted to show the list.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.CardInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DiningListLoadThread extends Thread {
	
	final IndexDiningActivity activity;
	DiningListLoadThread(IndexDiningActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void run() {
		try {
			JSONArray items = AppUtils.loadJsonArray(activity.functionCode);
			// A null array counts as length 0, so no cards are added and the list is shown empty.
			int iLength = items == null ? 0 : items.length();
			for (int i=0; i<iLength; i++) {
				JSONObject item = items.getJSONObject(i);
				CardInfo ci = new CardInfo();
				// The index records the item's position in the array; for example, the third
				// object gets index 2.
				ci.setIndex(i);
				ci.setSeq(item.getString("seq"));
				ci.setTitle(item.getString("title"));
				ci.setSubtitle(item.getString("subtitle"));
				ci.setId(item.getString("id"));
				ci.setMd5(item.getString("md5"));
				ci.setImageUrl(item.getString("image_url"));
				String store_info = AppUtils.buildInfoText(item);
				ci.setInfo(store_info);
				ci.setShareExtra(AppUtils.getShareExtra(store_info));
				activity.stores.add(ci);
			}
			
		} catch (JSONException je) {
			// A missing key stops the loop, and the cards added before it stay in the list.
			Log.e("IndexDiningActivity", "JSONException : "+je.toString());
		}
		
		activity.handler.post(new DiningListLoadedRunnable(this));
	}
}
