/*
 * Feeds a list view with rows built from TextRecord items, reusing row views through a
 * CatalogItemHolder2 kept in each view's tag. Each row shows the second, third and fourth fields
 * of its record and hides any that are null or blank. A row gets the theme highlight when its
 * first field equals the id given to setSelectedId.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.TextRecord;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

public class CatalogListAdapter2 extends BaseAdapter {
		
	private Context context;
	/**
	 * Every element must be a TextRecord, since getView casts each one.
	 */
	private ArrayList items;
	/**
	 * Null until setSelectedId is called; while null, no row is highlighted.
	 */
	private String selectedId;
	
	public CatalogListAdapter2(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Remembers the id (first field) of the row that was opened; that row is shown highlighted.
	 */
	public void setSelectedId(String selectedId) {
		this.selectedId = selectedId;
		// Redraws the visible rows so the highlight moves to the newly matching record.
		notifyDataSetChanged();
	}

	public int getCount() {
		return items.size();
	}
	
	public Object getItem(int position) {
		return items.get(position);
	}
	
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot, not the record, when items
		// shift.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
        CatalogItemHolder2 holder;
		
		// A row is inflated only when no recycled view is offered; its holder goes into the tag so
		// later calls can take the else branch.
		if (convertView == null) {	
            LayoutInflater linflater = LayoutInflater.from(context);
            convertView = linflater.inflate(R.layout.catalog_list_item, null);
            
            holder = new CatalogItemHolder2();
            
            holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.content_layout);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            // Text colour is set only at inflation, so a recycled row keeps the colour it was
            // inflated with.
            holder.titleView.setTextColor(AppUtils.getThemeColors().getTextColor());
            holder.contentView = (TextView) convertView.findViewById(R.id.content);
            holder.subContentView = (TextView) convertView.findViewById(R.id.subContent);
            
            convertView.setTag(holder);

		} else {
            holder = (CatalogItemHolder2) convertView.getTag();
		}
		
		TextRecord textRecord = (TextRecord) items.get(position);
		// Both branches set the background, because a recycled view may still carry the highlight
		// of another record.
		if (selectedId != null && selectedId.equals(textRecord.getFirst())) {
			convertView.setBackgroundColor(AppUtils.getThemeColors().getHighlightColor());
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}
	
		// Counts the empty content and sub-content fields
		int checkCount = 0;
		
		String str = textRecord.getSecond();
		if (str != null && !str.trim().equals("")) {
            holder.titleView.setText(str);
            holder.titleView.setVisibility(View.VISIBLE);
		} else {
            holder.titleView.setVisibility(View.GONE);
		}
		
		str = textRecord.getThird();
		if (str != null && !str.trim().equals("")) {
            holder.contentView.setText(str);
            holder.contentView.setVisibility(View.VISIBLE);
		} else {
            holder.contentView.setVisibility(View.GONE);
            checkCount++;
		}
		
		str = textRecord.getFourth();
		if (str != null && !str.trim().equals("")) {
            holder.subContentView.setText(str);
            holder.subContentView.setVisibility(View.VISIBLE);
		} else {
            holder.subContentView.setVisibility(View.GONE);
            checkCount++;
		}
		
		// The layout is hidden only when content and sub-content are both empty, which makes
		// checkCount 2; with content set and sub-content blank, checkCount is 1 and the layout
		// stays visible.
		if (checkCount < 2) {
			holder.contentLayout.setVisibility(View.VISIBLE);
		} else {
			holder.contentLayout.setVisibility(View.GONE);
		}
		
		return convertView;
	}

}
