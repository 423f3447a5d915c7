/*
 * Background thread that turns the grid activity's jsonItems into ProductItems in activity.items,
 * then posts PhotoGridLoadedRunnable to the activity's handler so the grid is built on the UI
 * thread.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.ProductItem;

import java.util.ArrayList;

import org.json.JSONObject;

class PhotoGridLoadThread extends Thread {
	final IndexPhotoGridActivity activity;
	
	PhotoGridLoadThread(IndexPhotoGridActivity activity) {
		this.activity = activity;
	}

	public void run() {
		
		try {
			// The list is reused when present, so a reload replaces its contents instead of
			// appending.
			if (activity.items == null) {
				activity.items = new ArrayList();
			} else {
				activity.items.clear();
			}
						
			int length = activity.jsonItems.length();
			for (int i = 0; i < length; i++) {
				JSONObject item = activity.jsonItems.getJSONObject(i);
				
				ProductItem photoItem = new ProductItem();
				// ProductItem fields carry photo data: title holds id, subtitle seq, category
				// image_url, brand md5, code deleted_flag.
				photoItem.setTitle(item.getString("id"));
				photoItem.setSubtitle(item.getString("seq"));
				photoItem.setCategory(item.getString("image_url"));
				photoItem.setBrand(item.getString("md5"));
				photoItem.setCode(item.getString("deleted_flag"));
				activity.items.add(photoItem);
			}
		} catch (Exception e) {
			// A failure, such as a missing key, ends the loop with the items read so far; the post
			// below still runs.
			Log.e("IndexPhotoGridActivity", "Exception e = " + e);
		}
		
		activity.handler.post(new PhotoGridLoadedRunnable(this));
	}
}
