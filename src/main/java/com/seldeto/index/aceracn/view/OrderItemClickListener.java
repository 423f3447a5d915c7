package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.TextQuad;
import com.seldeto.index.aceracn.utils.AppUtils;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final IndexOrderActivity activity;

	OrderItemClickListener(IndexOrderActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppUtils.playClickSound(activity.activity);
		TextQuad item = (TextQuad) activity.menuItems.get(position);
		// The position indexes menuItems directly, so the list must show menuItems in the same
		// order.
		activity.openInformationActivity((TextQuad) activity.menuItems.get(position), position);
	}
}
