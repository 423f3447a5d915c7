/*
 * Grid adapter that shows PluginInfo entries as icon and name cells from menu_grid_item, keeping
 * both views in a MenuGridViewHolder on the cell's tag. Enabled plugins get the theme's primary
 * colour and disabled ones gray 133,133,133. The two LightingColorFilter instances are built once
 * in the constructor and shared by every cell.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.PluginInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

public class MenuGridAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;
	private BitmapFactory.Options decodeOptions;
	private ColorFilter selectedFilter;
	private ColorFilter dimmedFilter;

	public MenuGridAdapter(Context context, ArrayList items, DisplayMetrics dm) {
		this.context = context;
		this.items = items;

		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inScaled = false;
		decodeOptions.inDensity = dm.densityDpi;

		// LightingColorFilter multiplies each channel by the colour and adds 1, e.g. a white pixel
		// under the gray filter becomes 255*133/255+1 = 134 per channel.
		selectedFilter = new LightingColorFilter(
				AppUtils.getThemeColors().getPrimaryColor(), 1);
		dimmedFilter = new LightingColorFilter(Color.rgb(133, 133, 133), 1);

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
		// Ids are plain positions, so they change if the list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MenuGridViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(this.context);
			convertView = inflater.inflate(R.layout.menu_grid_item, null);

			holder = new MenuGridViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.function_icon);
			holder.name = (TextView) convertView.findViewById(R.id.function_name);

			convertView.setTag(holder);
		} else {
			holder = (MenuGridViewHolder) convertView.getTag();
			// Drop the recycled cell's old bitmap before this plugin's icon is assigned below.
			holder.icon.setImageBitmap(null);
		}

		PluginInfo plugin = (PluginInfo) this.items.get(position);
		// Text colour and filter are set in both branches so a reused cell takes the right state.
		if (plugin.getEnabled()) {
			holder.name.setTextColor(AppUtils.getThemeColors().getPrimaryColor());
			holder.icon.setColorFilter(this.selectedFilter);
		} else {
			holder.name.setTextColor(Color.rgb(133, 133, 133));
			holder.icon.setColorFilter(this.dimmedFilter);
		}

		holder.name.setText(plugin.getDisplayName());
		
		Bitmap localimage = plugin.getIcon();
		holder.icon.setImageBitmap(localimage);

		return convertView;
	}

}
