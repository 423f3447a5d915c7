/*
 * Click listener bound to one item position of a CatalogExpandableListAdapter. A click plays
 * feedback and calls the adapter's share with the stored index.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ItemClickListener2 implements View.OnClickListener {
	final CatalogExpandableListAdapter owner;
	private final int index;

	ItemClickListener2(final CatalogExpandableListAdapter owner,
			final int index) {
		this.owner = owner;
		this.index = index;
	}

	public void onClick(final View v) {
		AppUtils.performClickFeedback(owner.activity);
		owner.share(index);
	}

}
