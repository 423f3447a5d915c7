/*
 * List adapter over LocationInfo entries. It shows a title built from country and state, and the
 * building value in the phone field. Section headers follow the verified flag: "near" on a
 * verified first row, and "others" wherever the flag differs from the row above. Rows are recycled
 * through a ShortcutPhoneViewHolder stored in the view tag, and every field is set again on each
 * bind.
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

public class ShortcutPhoneAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	
	public ShortcutPhoneAdapter(Context c, ArrayList i) {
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
		ShortcutPhoneViewHolder holder;
		// Inflated once per row view, and its child views are stored in the tag for later binds.
		if (v == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			v = vi.inflate(R.layout.shortcut_phone_list_item, null);
			
			holder = new ShortcutPhoneViewHolder();
			holder.groupLayout = (RelativeLayout) v.findViewById(R.id.group_layout);
			holder.groupText = (TextView) v.findViewById(R.id.group_text);
			holder.titleText = (TextView) v.findViewById(R.id.title_text);
			holder.phoneText = (TextView) v.findViewById(R.id.phone_text);
			holder.topDivider = v.findViewById(R.id.top_divider);
			holder.divider = v.findViewById(R.id.divider);
			v.setTag(holder);
		} else {
			holder = (ShortcutPhoneViewHolder) v.getTag();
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
			// Later rows always show the divider and hide the top one; both are reset because a
			// recycled row may have been position 0.
			holder.divider.setVisibility(View.VISIBLE);
			holder.topDivider.setVisibility(View.GONE);
			// Header only where the verified flag changes from the previous row; flags true,
			// false, false show "others" on position 1 only.
			if (pi.getVerified() != ((LocationInfo) items.get(position-1)).getVerified()) {
				String title = context.getResources().getString(R.string.cover_location_others);
				holder.groupText.setText(title);
				holder.groupLayout.setVisibility(View.VISIBLE);
			} else {
				holder.groupLayout.setVisibility(View.GONE);
			}
		}
		
		String country = pi.getCountry();
		String state = pi.getState();
		// The state is added in parentheses only when it is not null and not blank after trimming.
		// Country "Spain" with state "Madrid" gives "Spain (Madrid)", and with state "  " gives
		// just "Spain".
		if ((state != null) && !state.trim().equals("")) {
			StringBuilder titleBuilder = new StringBuilder();
			titleBuilder.append(country);
			titleBuilder.append(" (");
			titleBuilder.append(state);
			titleBuilder.append(")");
			holder.titleText.setText(titleBuilder.toString());
		} else {
			holder.titleText.setText(country);
		}
		
		String building = pi.getBuilding();
		// Set on every bind so a recycled row never keeps the previous building text.
		holder.phoneText.setText(building);
		
		return v;
	}
	
}
