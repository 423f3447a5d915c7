/*
 * Handles a tap on a catalog row: after click feedback, a sponsored item opens the adapter's
 * attribute dialog and any other item is recorded as an order.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.utils.AppUtils;

class CouponItemClickListener2 implements View.OnClickListener {

	final CatalogExpandableListAdapter owner;
	private final ItemDetail item;
	/**
	 * Indexes owner.items at click time, so that list must still hold the tapped entry at this
	 * position.
	 */
	private final int position;

	CouponItemClickListener2(CatalogExpandableListAdapter owner, ItemDetail item, int position) {
		this.owner = owner;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(owner.activity);
		if (item.isSponsored()) {
			owner.showAttributeDialog(owner.activity.getParent(), owner.items.get(position));
		} else {
			owner.recordOrder(owner.items.get(position), -1);
		}
	}
}
