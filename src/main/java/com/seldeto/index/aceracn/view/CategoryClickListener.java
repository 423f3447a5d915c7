package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * position is fixed at construction, so each row needs its own listener.
 */
class CategoryClickListener implements View.OnClickListener {

	final CatalogExpandableListAdapter adapter;
	private final int position;
	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(adapter.activity);
		// Tracks the tap, then adds this row's item to the favorites.
		adapter.addToFavorites(position);
	}
	
	CategoryClickListener(CatalogExpandableListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
}
