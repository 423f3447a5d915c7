/*
 * Keeps only one group expanded. When the user moves to a later group, it may select that group so
 * it scrolls into view. The last expanded group is kept in selectedGroup.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ExpandableListView;

import com.seldeto.index.aceracn.menu.ItemDetail;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	final IndexCatalogSearchInformationActivity activity;
	
	@Override
	public void onGroupExpand(int groupPosition) {
		int count = activity.listView.getCount();
		for(int i=0; i<count; i++) {
			if(i != groupPosition)
				activity.listView.collapseGroup(i);
		}
		
		int visiblePosition;
		int lastSelectedGroup = activity.selectedGroup;
		activity.selectedGroup = groupPosition;
		// Nothing scrolls on the first expansion, on reopening the same group, or on moving to an
		// earlier group. selectedGroup is updated before this check in every case.
		if(lastSelectedGroup==ExpandableListView.INVALID_POSITION || lastSelectedGroup>=groupPosition)
			return;
		
		String address = null;
		
		// Searches back toward index 1 for the nearest item that is neither a favorite nor
		// enabled, and takes its address. Index 0 is never checked.
		for(int i=groupPosition; i>0; i--) {
			ItemDetail item = activity.items.get(i);
			if(item!=null && !item.isFavorite() && !item.isEnabled()) {
				address = item.getAddress();
				break;
			}
		}
		
		if(address == null)
			return;
		
		// A group whose website matches the previously selected group's website is not scrolled.
		if(activity.items.get(groupPosition).getWebsite().equals(activity.items.get(lastSelectedGroup).getWebsite()))
			return;
				
		// scroll the expanded group into view when it sits close to the top
		String[] temp = address.split("\\n");
		int length = temp.length;
		// A quarter of the address's line count, rounded down, sets the threshold. For example, 9
		// lines give 2, so a group at most 2 rows below the first visible row is selected.
		int visible = length/4;
		visiblePosition = groupPosition - activity.listView.getFirstVisiblePosition();
		if(visiblePosition <= visible)
			activity.listView.setSelectedGroup(groupPosition);
	}

	GroupExpandListener(IndexCatalogSearchInformationActivity activity) {
		this.activity = activity;
	}
}
