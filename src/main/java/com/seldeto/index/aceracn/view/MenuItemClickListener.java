package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.TextRecord;
import com.seldeto.index.aceracn.utils.AppUtils;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final IndexOrderActivity activity;

	MenuItemClickListener(IndexOrderActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppUtils.performClickFeedback(activity.activity);
		TextRecord item = (TextRecord) activity.menuItems.get(position);
		// Any embedded activity kept under the item key is dropped before the new menu activity
		// opens; the position must match menuItems.
		String itemKey = item.getFirst();
		IndexOrderActivityStack.getInstance().destroyActivity2(itemKey);
		activity.openMenuActivity(item, position);
	}
}
