/*
 * Keeps a single group open in the order list: whenever a group expands, every other position up
 * to the list's count is collapsed.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ExpandableListView;

class ExclusiveGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final IndexOrderInformationActivity activity;

	ExclusiveGroupExpandListener(IndexOrderInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		int count = activity.orderListView.getCount();
		for (int i = 0; i < count; i++)
			if (i != groupPosition)
				activity.orderListView.collapseGroup(i);
	}
}
