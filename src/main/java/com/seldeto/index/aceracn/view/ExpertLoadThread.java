/*
 * Loads the expert entries on a worker thread. The JSON array for activity.functionCode is kept in
 * activity.jsonItems, and each object becomes a ViewCoverData in activity.items. After that,
 * ExpertLoadedRunnable is posted to build the adapter.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.seldeto.index.aceracn.menu.ViewCoverData;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ExpertLoadThread extends Thread {
	
	final IndexExpertActivity activity;
	ExpertLoadThread(IndexExpertActivity activity) {
		super();
		this.activity = activity;
	} 
	
	public void run() {
		try {
			activity.jsonItems = AppUtils.loadJsonArray(activity.functionCode);
			if (null == activity.jsonItems) {
				// With no data, the no-data view is shown and the pager hidden directly on the UI
				// thread.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						activity.noDataView.setVisibility(View.VISIBLE);
						activity.progressBar.setVisibility(ProgressBar.GONE);
						activity.viewPager.setVisibility(View.INVISIBLE);
					}
				});
				// The early return skips posting ExpertLoadedRunnable, so the views set above are
				// the final state.
				return;
			} else {
				int iLength = activity.jsonItems.length();
				JSONObject item;
				// Items are appended in array order; a missing key ends the loop and keeps the
				// items already added.
				for (int i=0; i<iLength; i++) {
					item = activity.jsonItems.getJSONObject(i);
					ViewCoverData vcd = new ViewCoverData();
					vcd.setTitle(item.getString("title"));
					vcd.setName(item.getString("name"));
					vcd.setDescription(item.getString("description"));
					vcd.setSeq(item.getString("seq"));
					vcd.setId(item.getString("id"));
					vcd.setMd5(item.getString("md5"));
					vcd.setImageUrl(item.getString("image_url"));
					activity.items.add(vcd);
				}
			}
		} catch (JSONException je) {
			Log.e("IndexExpertActivity", "JSONException : "+je.toString());
		}
		// Also reached after a JSONException, when jsonItems is non-null, so the adapter is still
		// set up with the items read so far.
		activity.handler.post(new ExpertLoadedRunnable(this));
	}
}
