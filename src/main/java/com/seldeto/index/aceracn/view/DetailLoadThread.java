/*
 * Loads the JSON array for the activity's functionCode on its own thread and keeps only entries
 * whose category_seq equals the activity's category. Each kept entry is appended to the activity's
 * items as a CardHolder. DetailLoadFinisher is then posted to the activity's handler, so the pager
 * is built on the handler's thread.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.CardHolder;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DetailLoadThread extends Thread {
	final IndexMultispecialDetailActivity activity;

	DetailLoadThread(IndexMultispecialDetailActivity a) {
		activity = a;
	}

	public void run() {
		try {
			JSONArray items = AppUtils
					.loadJsonArray(activity.functionCode);
			// A null array counts as empty, so the finisher still runs with no new items.
			int length = items == null ? 0 : items.length();
			for (int i = 0; i < length; i++) {
				JSONObject obj = items.getJSONObject(i);
				if (obj.getString("category_seq").equals(activity.category)) {
					CardHolder item = new CardHolder();
					// CardHolder fields are reused: description becomes the title, seq the
					// subtitle, id the author, md5 the description and image_url the date.
					item.setTitle(obj.getString("description"));
					item.setSubtitle(obj.getString("seq"));
					item.setAuthor(obj.getString("id"));
					item.setDescription(obj.getString("md5"));
					item.setDate(obj.getString("image_url"));
					activity.items.add(item);
				}
			}
		} catch (JSONException e) {
			Log.e("IndexMultispecialDetailActivity", "JSONException : " + e.toString());
		}
		activity.handler.post(new DetailLoadFinisher(this));
	}
}
