/*
 * Shows a grid of shop icons with captions, sized from the screen width and filled from the shop
 * list it is given. The constructor works out one square cell size from the screen metrics.
 * getView binds each shop's description and bitmap to a recycled holder. When the shop has no
 * bitmap yet and the grid is not flinging, getView starts an ImageLoadTask with an AppIconLoader
 * callback that holds the shop and its holder. The public flinging flag is read on every bind, so
 * whoever sets it decides whether scrolling cells start loads.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ShopInfo;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class AppLinkGridAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Holds ShopInfo objects; getView casts each entry to ShopInfo, so any other type throws
	 * ClassCastException.
	 */
	private ArrayList items;
	private int columns;
	private DisplayMetrics metrics;
	private BitmapFactory.Options bitmapOptions;
	private int availableWidth;
	/**
	 * Side length in pixels of the square cell, used for the icon's minimum size and as the
	 * requested load size; it is only recomputed by the constructor and setColumnCount.
	 */
	private int cellSize;
	public ImageCallback iconLoader;
	public ImageItemHolder currentHolder;
	public boolean flinging = false;

	public AppLinkGridAdapter(Context context, ArrayList items, DisplayMetrics metrics, int columns) {
		this.context = context;
		this.items = items;
		this.metrics = metrics;
		this.columns = columns;

		bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inScaled = false;
		bitmapOptions.inDensity = metrics.densityDpi;

		// wider padding on tall screens
		int DEF_PADDING = 80;
		// Height in density-independent pixels picks the padding: at density 2.0 and 1920 pixels
		// high that is 960, above 900, so 200 is used.
		if(metrics.heightPixels/metrics.density > 900)
			DEF_PADDING = 200;

		// Converts the padding to pixels with rounding; with 200 at density 2.0 that is 400, so a
		// 1080-pixel-wide screen leaves 680, and 4 columns give 170-pixel cells.
		final int def_padding_px = (int) (DEF_PADDING*metrics.density+0.5f);
		availableWidth = metrics.widthPixels - def_padding_px;
		cellSize = availableWidth / this.columns;
	}

	public int getColumnCount() {
		return columns;
	}

	/**
	 * The column count must be non-zero, since it divides the available width; zero throws
	 * ArithmeticException.
	 */
	public void setColumnCount(int columns) {
		this.columns = columns;
		cellSize = availableWidth / this.columns;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageItemHolder holder = null;

		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.applink_grid_item, null);

			holder = new ImageItemHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.app_icon);
			holder.textView = (TextView) convertView.findViewById(R.id.app_name);
			convertView.setTag(holder);
		} else {
			holder = (ImageItemHolder) convertView.getTag();
			// Clears the icon the recycled view showed for its earlier position, so it is not
			// visible while this shop's icon is missing or loading.
			holder.imageView.setImageBitmap(null);
		}

		ShopInfo shopInfo = (ShopInfo) items.get(position);
		String shopName = shopInfo.getDescription();
		if(shopName != null)
			holder.textView.setText(shopName);


		Bitmap bm = shopInfo.getImage();
		holder.index = position;
		holder.imageView.setMinimumHeight(cellSize);
		holder.imageView.setMinimumWidth(cellSize);
		// Only the holder bound last is kept here; it is also handed to the loader created just
		// below.
		currentHolder = holder; 

		// While flinging, shops without a bitmap start no load and their cell stays blank until
		// getView runs again with the flag cleared.
		if (bm == null && !flinging) {
			String category = shopInfo.getCategory();
			String title = shopInfo.getThumbnailUrl();
			String id = "Applink_" + title;
			iconLoader = new AppIconLoader(this, shopInfo);
			iconLoader.setHolder(currentHolder);
			ImageLoadTask task = new ImageLoadTask(context, "Applink", id, category, "", cellSize, cellSize, position, iconLoader);

			// If the task cannot be started, the exception is logged and the cell keeps no icon.
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
				} else {
					task.execute(new Void[0]);
				}
			} catch (Exception e) {
				Log.e("ApplinkGridAdapter", "Exception e = " + e);
			}
		} else {
			holder.imageView.setImageBitmap(bm);
		}
		return convertView;
	}

}
