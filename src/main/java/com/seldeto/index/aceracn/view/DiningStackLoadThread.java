/*
 * Decides which dining screen to open by loading the JSON array for stack.functionCode on a worker
 * thread, then reporting back on the UI thread.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;

class DiningStackLoadThread extends Thread {
	
	final IndexDiningActivityStack stack;
	DiningStackLoadThread(IndexDiningActivityStack stack) {
		super();
		this.stack = stack;
	}
	
	public void run() {
		JSONArray array = AppUtils.loadJsonArray(stack.functionCode);
		if (array == null) {
			Log.e("IndexDiningActivityStack", "JSONArray == null ");
			stack.runOnUiThread(new DiningStackErrorRunnable(this));
		} else {
			// Only a single item sets oneStore: length 1 opens the information screen, while 0
			// items, or 2 or more, open the list.
			if (array.length() == 1) {
				stack.oneStore = true;
			} else {
				stack.oneStore = false;
			}
			stack.handler.post(new DiningStackLoadedRunnable(this));
		}
	}
}
