/*
 * Background thread that loads the stack's JSON data and records whether it holds exactly one
 * store. It then schedules either the error view or the update step on the UI side.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;

class StackDataLoader extends Thread {
	final IndexProfileActivityStack activity;

	StackDataLoader(IndexProfileActivityStack activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		JSONArray data = AppUtils.loadJsonArray(activity.functionCode);
		if (data == null) {
			Log.e("IndexProfileActivityStack", "JSONArray == null ");
			activity.runOnUiThread(new StackErrorShowRunnable(this));
		} else {
			// Zero entries count as not one store, so an empty array takes the same path as a list
			// of several.
			if (data.length() == 1)
				activity.isOneStore = true;
			else
				activity.isOneStore = false;
			activity.handler.post(new StackUpdateRunnable(this));
		}
	}
}
