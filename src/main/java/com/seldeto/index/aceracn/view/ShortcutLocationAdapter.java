/*
 * List adapter over LocationInfo entries that shows each entry's country and divides the list by
 * the verified flag. getView compares each row's flag with the row above. A header appears on a
 * verified first row and wherever the flag changes, so verified entries form one group only if the
 * list is already in that order. Rows are recycled through a ShortcutLocationViewHolder kept in
 * the view tag.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.LocationInfo;

import java.util.ArrayList;

public class ShortcutLocationAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	
	public ShortcutLocationAdapter(Context c, ArrayList i) {
		context = c;
		items = i;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ShortcutLocationViewHolder holder;
		// Inflated once per row view; later binds reuse the holder from the tag.
		if (v == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			v = vi.inflate(R.layout.shortcut_location_list_item, null);
			
			holder = new ShortcutLocationViewHolder();
			holder.groupLayout = (RelativeLayout) v.findViewById(R.id.group_layout);
			holder.groupText = (TextView) v.findViewById(R.id.group_text);
			holder.titleText = (TextView) v.findViewById(R.id.title_text);
			holder.topDivider = v.findViewById(R.id.top_divider);
			holder.divider = v.findViewById(R.id.divider);
			v.setTag(holder);
		} else {
			holder = (ShortcutLocationViewHolder) v.getTag();
		}
		
		LocationInfo pi = (LocationInfo) items.get(position);
		
		// divider and section headers
		if (position == 0) {
			if (pi.getVerified()) {
				holder.groupText.setText(context.getResources().getString(R.string.cover_location_near));
				holder.groupLayout.setVisibility(View.VISIBLE);
				holder.topDivider.setVisibility(View.GONE);
			} else {
				holder.groupLayout.setVisibility(View.GONE);
				holder.topDivider.setVisibility(View.VISIBLE);
			}
		} else {
			// Every later row shows the divider and hides the top one; both are set because a
			// recycled row may carry the first row's state.
			holder.divider.setVisibility(View.VISIBLE);
			holder.topDivider.setVisibility(View.GONE);
			// The "others" header appears only where the flag differs from the row above; flags
			// true, true, false put it on position 2.
			if (pi.getVerified() != ((LocationInfo) items.get(position-1)).getVerified()) {
				String title = context.getResources().getString(R.string.cover_location_others);
				holder.groupText.setText(title);
				holder.groupLayout.setVisibility(View.VISIBLE);
			} else {
				holder.groupLayout.setVisibility(View.GONE);
			}
		}
		
		String country = pi.getCountry();
		holder.titleText.setText(country);
		
		return v;
	}
	
}
