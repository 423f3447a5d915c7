/*
 * Filterable list adapter over JsonRecord entries. allItems holds the full list and shownItems the
 * current search result, which starts empty, so nothing is shown until a filter has run. getFilter
 * returns a SearchFilter that replaces shownItems and refreshes through the self field. getView
 * puts consecutive records with the same name under one header showing a description, and shows
 * each record's URL as its title.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.JsonRecord;

import java.util.ArrayList;

public class ShortcutSearchAdapter extends BaseAdapter implements Filterable {
	private Context context;
	/**
	 * Reference to this adapter that SearchFilter uses to call notifyDataSetChanged.
	 */
	ShortcutSearchAdapter self = this;
	ArrayList allItems;
	ArrayList shownItems;
	
	public ShortcutSearchAdapter(Context c, ArrayList l) {
		context = c;
		// The caller's list is kept itself, not a copy, and every filter pass searches it.
		allItems = l;
		shownItems = new ArrayList();
	}
	
	@Override
	public int getCount() {
		return shownItems.size();
	}
	
	@Override
	public Filter getFilter() {
		// A new SearchFilter on each call; all of them read and write this adapter's lists.
		return new SearchFilter(this);
	}
	
	@Override
	public Object getItem(int position) {
		return shownItems.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ShortcutSearchViewHolder holder;
		// Inflated once per row view; its child views are stored in the tag so recycled rows reuse
		// them.
		if (v == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			v = vi.inflate(R.layout.shortcut_search_list_item, null);
			
			holder = new ShortcutSearchViewHolder();
			holder.groupLayout = (RelativeLayout) v.findViewById(R.id.group_layout);
			holder.groupText = (TextView) v.findViewById(R.id.group_text);
			holder.titleText = (TextView) v.findViewById(R.id.title_text);
			holder.divider = v.findViewById(R.id.divider);
			v.setTag(holder);
		} else {
			holder = (ShortcutSearchViewHolder) v.getTag();
		}
		
		JsonRecord pi = (JsonRecord) shownItems.get(position);
		
		String name = pi.getName();
		// show a group header whenever the group changes
		if ((position == 0)
				|| (position > 0) && !name.equals(((JsonRecord) shownItems.get(position-1)).getName())) {
			String description = pi.getDescription();
			holder.groupLayout.setVisibility(View.VISIBLE);
			holder.groupText.setText(description);
		} else {
			holder.groupLayout.setVisibility(View.GONE);
		}
		holder.titleText.setText(pi.getUrl());
		
		return v;
	}
}
