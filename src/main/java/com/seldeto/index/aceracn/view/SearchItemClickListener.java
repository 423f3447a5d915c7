/*
 * Opens the search detail screen for the tapped result.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.JsonRecord;
import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * For launch the data search detail activity
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final IndexShortCutSearchActivity activity;

	SearchItemClickListener(final IndexShortCutSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		AppUtils.performClickFeedback(IndexShortCutSearchActivity.instance);
		// Reads from the adapter rather than activity.items, so the position matches the filtered
		// list on screen.
		JsonRecord item = (JsonRecord) activity.adapter.getItem(position);
		// The record is handed over through AppUtils.setSelectedRecord rather than intent extras,
		// so it must be set before startActivity.
		AppUtils.setSelectedRecord(item);
		Intent intent = new Intent(IndexShortCutSearchActivity.instance, IndexShortCutSearchDetailActivity.class);
		IndexShortCutSearchActivity.instance.startActivity(intent);
	}
};
