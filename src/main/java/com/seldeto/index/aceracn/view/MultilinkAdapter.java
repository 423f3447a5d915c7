/*
 * List adapter over KeyValue entries that inflates multilink_list_item rows and keeps their two
 * text views in a MultilinkViewHolder on the row tag, so recycled rows skip findViewById. A null
 * key or value hides the matching view.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.KeyValue;

import java.util.ArrayList;

/**
 * Shows KeyValue items, with the key as the title and the value as the link text.
 */
public class MultilinkAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;

	public MultilinkAdapter(Context context, ArrayList items) {		
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift if items are inserted or removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MultilinkViewHolder holder;
		if (convertView == null)
		{
			LayoutInflater inflater = LayoutInflater.from(this.context);
			convertView = inflater.inflate(R.layout.multilink_list_item, null);
			
			holder = new MultilinkViewHolder();
			holder.title = (TextView)convertView.findViewById(R.id.title);
			holder.link = (TextView)convertView.findViewById(R.id.link);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (MultilinkViewHolder)convertView.getTag();
		}
		
		// Raw list: each element must be a KeyValue or the cast throws.
		KeyValue kvp = (KeyValue)this.items.get(position);
		
		String name = kvp.getKey();
		if (name != null) {
			holder.title.setText(name);
		}
		else {
			// INVISIBLE rather than GONE: the view stops drawing but keeps its space, so the row
			// layout does not shift.
			holder.title.setVisibility(View.INVISIBLE);
		}
		
		String content = kvp.getValue();
		if (content != null) {
			holder.link.setText(content);
		}
		else {
			holder.link.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

	
}
