/*
 * Runnable posted to the activity's handler that passes an already loaded order JSON array to the
 * activity's loadOrderItems on the handler's thread.
 */
package com.seldeto.index.aceracn.view;

import org.json.JSONArray;

class DeliverResultsRunnable implements Runnable {
	private final JSONArray array;
	final LoadSearchResultsThread owner;

	DeliverResultsRunnable(LoadSearchResultsThread owner, JSONArray array) {
		this.owner = owner;
		this.array = array;
	}

	@Override
	public void run() {
		owner.activity.loadOrderItems(array);
	}
}
