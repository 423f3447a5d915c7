package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.TextQuad;
import com.seldeto.index.aceracn.utils.AppUtils;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final IndexOrderActivity activity;

	MenuItemClickListener(IndexOrderActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppUtils.playClickSound(activity.activity);
		TextQuad item = (TextQuad) activity.menuItems.get(position);
		// The item key goes to menuTree before the new menu activity opens; the position must
		// match menuItems.
		String itemKey = item.getKey();
		activity.menuTree.destroyActivity2(itemKey);
		activity.openMenuActivity(item, position);
	}
}
