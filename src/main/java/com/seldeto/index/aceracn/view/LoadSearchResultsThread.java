/*
 * Background thread that loads saved order data off the UI thread and hands the resulting array to
 * DeliverResultsRunnable through the activity's handler.
 */
package com.seldeto.index.aceracn.view;

import org.json.JSONArray;

import com.seldeto.index.aceracn.utils.AppUtils;

class LoadSearchResultsThread extends Thread {
	final IndexOrderInformationActivity activity;

	LoadSearchResultsThread(IndexOrderInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The array is captured before posting, so the handler side receives exactly this result.
		final JSONArray data = AppUtils.getInstance().loadOrder();
		activity.handler.post(new DeliverResultsRunnable(this, data));// 最后是把json以参数形式传给Runnable
	}
}
