/*
 * Handles a tap on a child option's increase button: it raises the option's quantity by one, shows
 * the new value, and records it in the adapter's edited order. When the quantity is leaving zero,
 * the note row is first re-enabled and given its editor listener.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.menu.Option;
import com.seldeto.index.aceracn.utils.AppUtils;

class OrderAddClickListener implements View.OnClickListener {
	final OrderExpandableListAdapter adapter;
	private final Option item;
	private final OrderItemHolder holder;
	private final int groupPosition;
	private final int childPosition;

	OrderAddClickListener (OrderExpandableListAdapter adapter, Option item, OrderItemHolder holder, int groupPosition, int childPosition) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View view) {
		// Any open keyboard is closed before the change.
		AppUtils.hideKeyboard(adapter.activity);
		String mode = item.getMode();
		if (mode.equals("0")) {
			holder.quantityView.setTextColor(Color.BLACK);
			holder.note.setHint(adapter.activity.getResources().getString(R.string.order_note_info_2));
			holder.row.setClickable(true);
			adapter.bindClickListener(holder.row, holder.note, (ItemDetail) adapter.groups.get(groupPosition), childPosition);
		}
		// Mode holds the quantity as a decimal string, so "2" becomes "3"; a mode that is not
		// numeric throws NumberFormatException.
		int amount = Integer.valueOf(mode).intValue();
		String aString = String.valueOf(amount + 1);

		holder.quantityView.setText(aString);
		item.setMode(aString);

		adapter.updateOrderQuantity((ItemDetail) adapter.groups.get(groupPosition), aString, childPosition);
	}
}
