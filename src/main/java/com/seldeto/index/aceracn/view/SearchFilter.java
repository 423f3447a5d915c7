/*
 * Filter for ShortcutSearchAdapter. On the filter's worker thread it picks from allItems each
 * JsonRecord whose version string contains the query, ignoring case. On the UI thread it then
 * publishes that list as shownItems and refreshes the list.
 */
package com.seldeto.index.aceracn.view;

import android.widget.Filter;

import com.seldeto.index.aceracn.menu.JsonRecord;

import java.util.ArrayList;

class SearchFilter extends Filter {
	final ShortcutSearchAdapter adapter;
	
	SearchFilter(ShortcutSearchAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	@Override
	protected FilterResults performFiltering(CharSequence cs) {
		FilterResults filterResults = new FilterResults();
		ArrayList tmpList = new ArrayList();
		
		// A null or empty query gives an empty list, not all items, so clearing the search leaves
		// nothing shown.
		if ((cs != null) && !cs.equals("") && (cs.length() > 0)) {
			int count = adapter.allItems.size();
			String filterString = cs.toString().toLowerCase();
			for (int i = 0; i < count; i++) {
				JsonRecord pi = (JsonRecord) adapter.allItems.get(i);
				String filterableString = pi.getVersion();
				// Substring match after lowercasing both sides; the query "Ab" matches the version
				// "xabc".
				if (filterableString.toLowerCase().contains(filterString.toString())) {
					tmpList.add(pi);
				}
			}
			
			filterResults.count = tmpList.size();
			filterResults.values = tmpList;
		} else {
			filterResults.count = tmpList.size();
			filterResults.values = tmpList;
		}
		return filterResults;
	}
	
	@Override
	protected void publishResults(CharSequence cs, FilterResults filterResults) {
		// Replaces the shown list as a whole; allItems is not changed.
		adapter.shownItems = (ArrayList) filterResults.values;
		adapter.self.notifyDataSetChanged();
	}
}
