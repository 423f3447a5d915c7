/*
 * Supplies the rows of a list of plain strings. Each row inflates attrs_dialog_list_item once,
 * caches its text view and two divider views in an ItemViewHolder2 stored as the view's tag, and
 * reuses them when the list recycles the row. The first row shows both dividers, and every later
 * row hides the head divider.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;

import java.util.ArrayList;

class AttrsListAdapter2 extends BaseAdapter {
	
	private final Context context;
	/**
	 * Raw list whose elements are cast to String, so a non-string element fails with
	 * ClassCastException in getAttr and getView.
	 */
	private final ArrayList items;

	/**
	 * Holds the holder of the row bound most recently; each getView call reassigns it.
	 */
	ItemViewHolder2 viewHolder;
	
	final CatalogExpandableListAdapter owner;

	AttrsListAdapter2(CatalogExpandableListAdapter owner, ArrayList items, Context context) {
		super();
		this.owner = owner;
		this.items = items;
		this.context = context;
	}

	public String getAttr(int posn) {
		return (String)items.get(posn);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getAttr(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  

	    if (convertView == null) {
	        convertView = inflater.inflate(R.layout.attrs_dialog_list_item, null);
	        viewHolder = new ItemViewHolder2(this);
	        viewHolder.title = (TextView) convertView.findViewById(R.id.text_attrs);
	        viewHolder.icon = convertView.findViewById(R.id.divider_head);
	        viewHolder.badge = convertView.findViewById(R.id.divider_tail);
	        convertView.setTag(viewHolder);
	    } else {
	        viewHolder = (ItemViewHolder2) convertView.getTag();
	    }
	    String s_title = (String) items.get(position);
	    
	    viewHolder.title.setText(s_title);
		// Row 0 shows the head divider, while other rows set it to GONE so it takes no space; the
		// tail divider is visible in both cases.
		if (position == 0) {
			viewHolder.icon.setVisibility(LinearLayout.VISIBLE);
			viewHolder.badge.setVisibility(LinearLayout.VISIBLE);
		} else {
			viewHolder.icon.setVisibility(LinearLayout.GONE);
			viewHolder.badge.setVisibility(LinearLayout.VISIBLE);
		}
		
		return convertView;
	}
}
