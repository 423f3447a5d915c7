/*
 * On a list item click, plays feedback and opens the information activity for the TextRecord at
 * that position.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.TextRecord;
import com.seldeto.index.aceracn.utils.AppUtils;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final IndexOrderActivity activity;

	OrderItemClickListener(IndexOrderActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppUtils.performClickFeedback(activity.activity);
		// The position indexes menuItems directly, so that list must stay in the same order as the
		// shown rows.
		TextRecord item = (TextRecord) activity.menuItems.get(position);
		activity.openInformationActivity((TextRecord) activity.menuItems.get(position), position);
	}
}
