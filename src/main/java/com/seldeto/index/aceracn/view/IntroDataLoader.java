/*
 * Worker thread that loads the intro JSON array for the activity's functionCode, turns each entry
 * into a CardHolder appended to activity.items, and then posts IntroDataUpdateTask to the
 * activity's handler so the pages are built on that thread.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;
import android.view.View;

import com.seldeto.index.aceracn.menu.CardHolder;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class IntroDataLoader extends Thread {
	final IndexIntroActivity activity;

	IntroDataLoader(IndexIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			JSONArray jsonArray = AppUtils.loadJsonArray(this.activity.functionCode);
			
			// With no data, the no-data view is shown on the UI thread and the method returns
			// without posting the update, so showPages is not called.
			if (jsonArray == null) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						activity.noDataView.setVisibility(View.VISIBLE);
						activity.viewPager.setVisibility(View.INVISIBLE);
						activity.progressBar.setVisibility(View.GONE);
					}
				});
				return;
			} else {
				int length = jsonArray.length();
				
				for (int i=0;i<length;i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					// Fields map as description to title, seq to subtitle, id to author, image_url
					// to date and md5 to description.
					CardHolder cardHolder = new CardHolder();
					cardHolder.setTitle(jsonObject.getString("description"));
					cardHolder.setSubtitle(jsonObject.getString("seq"));
					cardHolder.setAuthor(jsonObject.getString("id"));
					cardHolder.setDate(jsonObject.getString("image_url"));
					cardHolder.setDescription(jsonObject.getString("md5"));
					
					// Cards are appended to any already in items; nothing clears the list here.
					activity.items.add(cardHolder);
				}
			}
			
		} catch (JSONException e) {
			// A JSON error stops the loop, but cards added so far stay and the update is still
			// posted.
			Log.e("IndexIntroActivity", "JSONException : " + e.toString());
		}
		IntroDataUpdateTask introDataUpdateTask = new IntroDataUpdateTask(this);
		activity.handler.post(introDataUpdateTask);
	}
}
