/*
 * Row tap handler for the home page list that gives click feedback and switches to the tab named
 * by the tapped item's type.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.ItemDetail2;
import com.seldeto.index.aceracn.utils.AppUtils;

class HomePageItemClickListener implements AdapterView.OnItemClickListener {
	final IndexHomePageActivity activity;

	HomePageItemClickListener(IndexHomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,int position, long id) {
		AppUtils.performClickFeedback(this.activity.activity);
		ItemDetail2 dataItem = (ItemDetail2)activity.items.get(position);
		// position indexes activity.items, and the subtitle holds the entry's type string as set
		// by HomePageDataLoader.
		String tabName = dataItem.getSubtitle();
		this.activity.switchTab(tabName);
	}

}
