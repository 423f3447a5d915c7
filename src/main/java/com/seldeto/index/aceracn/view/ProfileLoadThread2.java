/*
 * Background load for the profile screen: fetches the JSON array for the activity's functionCode,
 * picks a parse path, and posts ProfileLoadedRunnable to the handler.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;

class ProfileLoadThread2 extends Thread {
	final IndexProfileActivity activity;
	
	ProfileLoadThread2(IndexProfileActivity activity) {
		this.activity = activity;
	}

	public void run() {
		JSONArray jsonItems = AppUtils.loadJsonArray(activity.functionCode);
		if (jsonItems == null) {
			Log.e("IndexProfileActivity", "JSONArray == null ");
			// On a null array nothing is posted, so the screen keeps its progress bar.
			return;
		}
		
		// One-store data holds categorySeqKey; then a null category parses categories, otherwise
		// profiles of that category.
		activity.isOneStore = activity.hasValue(jsonItems, activity.categorySeqKey);

		if (activity.isOneStore) {
			//  one store
			if (activity.category == null) {
				activity.parseCategories(jsonItems);
			} else {
				activity.parseProfiles(jsonItems);
			}
		} else {
			//  many store
			activity.parseItems(jsonItems);
		}
		
		activity.handler.post(new ProfileLoadedRunnable(this));
	}
}
