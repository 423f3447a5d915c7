/*
 * Grid adapter in which each cell has three bitmap slots on an ItemInfo: top image, bottom
 * thumbnail and side banner. getView binds a new or recycled cell, then for each slot either shows
 * the bitmap already on the item or starts an ImageLoadTask. That task's PhotoBitmapCallback
 * writes the result back into the item at the same position. A slot's cache key is the prefix, a
 * slot tag and the item name. The holder's position field lets a late callback tell whether the
 * cell was reused before its load finished.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemInfo;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class PhotoGridAdapter2 extends BaseAdapter {
	private Context context;
	private int cellSize;
	/**
	 * Shared with PhotoBitmapCallback, which writes loaded bitmaps into these ItemInfo entries by
	 * position.
	 */
	ArrayList items;
	private String cacheKeyPrefix;
	private DisplayMetrics metrics;
	/**
	 * Holder of the cell bound most recently by getView; each callback created in that call gets
	 * this holder.
	 */
	public PhotoGridViewHolder currentHolder;
	/**
	 * Replaced for every missing slot, so it only refers to the last callback created.
	 */
	public ImageCallback loadCallback;

	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int i) {
		return items.get(i);
	}
	
	@Override
	public long getItemId(int i) {
		return i;
	}
	
	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		PhotoGridViewHolder holder;
		if (v == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			v = vi.inflate(R.layout.photo_grid_item, null);
			
			holder = new PhotoGridViewHolder();
			holder.mainImage = (ImageView) v.findViewById(R.id.image);
			v.setTag(holder);
		} else {
			holder = (PhotoGridViewHolder) v.getTag();
		}
		
		ItemInfo pi = (ItemInfo) items.get(position);
		// Recorded so that a callback finishing later can compare it with its own position and
		// drop results for a cell that has been reused.
		holder.position = position;
		
		holder.mainImage.setMinimumHeight(cellSize);
		holder.mainImage.setMinimumWidth(cellSize);
		// Cell height is fixed at cellSize pixels and the width fills the parent.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, cellSize);
		holder.mainImage.setLayoutParams(params);
		
		currentHolder = holder;
		
		String currentUrl;
		String cacheKey;
		String title;
		String subtitle;
		Bitmap image;
		
		// 0: top image, 1: bottom image, 2: side image
		for (int i = 0; i < 3; i++) {
			// Each slot also picks the two texts passed to the loader: slot 0 phone and hours, 1
			// website and email, 2 category and tag. An item named "cafe" in slot 1 gets the key
			// prefix + "_btm_cafe".
			current:
			switch(i) {
				case 0:
					image = pi.getImage();
					cacheKey = cacheKeyPrefix + "_top_" + pi.getName();
					title = pi.getPhone();
					subtitle = pi.getHours();
					break current;
				
				case 1:
					image = pi.getThumbnail();
					cacheKey = cacheKeyPrefix + "_btm_" + pi.getName();
					title = pi.getWebsite();
					subtitle = pi.getEmail();
					break current;
				
				case 2:
					image = pi.getBanner();
					cacheKey = cacheKeyPrefix + "_side_" + pi.getName();
					title = pi.getCategory();
					subtitle = pi.getTag();
					break current;
				
				default:
					image = pi.getImage();
					cacheKey = cacheKeyPrefix + "_top_" + pi.getName();
					title = pi.getPhone();
					subtitle = pi.getHours();
			}
			// No bitmap stored on the item yet, so the cell is cleared and a background load
			// starts, sized to the full screen width and height in pixels.
			if (image == null) {
				holder.mainImage.setImageBitmap(null);
				loadCallback = new PhotoBitmapCallback(this, i);
				loadCallback.setHolder(currentHolder);
				int width = metrics.widthPixels;
				int height = metrics.heightPixels;
				ImageLoadTask task = new ImageLoadTask(context, cacheKeyPrefix, cacheKey, title, subtitle, width, height, position, loadCallback);
				try {
					// From API 11, AsyncTask.execute runs tasks one after another, so the task is
					// given its own thread pool to let slots load in parallel.
					if (Build.VERSION.SDK_INT >= 11) {
						task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[]{});
					} else {
						task.execute(new Void[]{});
					}
				} catch (Exception e) {
					// A task that fails to start is only logged, and the slot stays empty until
					// the next bind.
					Log.e("VcardThemeAdapter", "Exception e = " + e);
				}
			} else {
				// The bitmap is already present: it is stored on the item again and shown in that
				// slot's own view.
				switch(i) {
					case 0:
						((ItemInfo) items.get(position)).setImage(image);
						holder.topImage.setImageBitmap(image);
						break;
					
					case 1:
						((ItemInfo) items.get(position)).setThumbnail(image);
						holder.bottomImage.setImageBitmap(image);
						break;
					
					case 2:
						((ItemInfo) items.get(position)).setBanner(image);
						holder.sideImage.setImageBitmap(image);
						break;
					
					default:
						((ItemInfo) items.get(position)).setImage(image);
						holder.topImage.setImageBitmap(image);
						break;
				}
			}
		}
		
		return v;
	}
	
}
