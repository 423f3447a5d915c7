/*
 * Shares the entry at the position fixed at construction by calling owner.share after click
 * feedback through the owner's activity.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ShortCutPanelClickListener implements View.OnClickListener {
	final CatalogSearchExpandableListAdapter owner;
	private final int position;

	ShortCutPanelClickListener(CatalogSearchExpandableListAdapter owner,
			int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(owner.activity);
		owner.share(position);
	}
};
