/*
 * Click handler that plays the app's click feedback and asks the owning adapter to show the images
 * for one row.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class CatalogImagesClickListener implements View.OnClickListener {
	CatalogImagesClickListener(CatalogExpandableListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	final CatalogExpandableListAdapter owner;
	/**
	 * Set once when the listener is built, so each row needs its own listener holding its own
	 * position.
	 */
	private final int position;

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(owner.activity);
		owner.showImages(position);
	}
}
