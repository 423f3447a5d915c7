/*
 * Background thread that fills the grid activity's items with ProductItems for the photos in
 * jsonItems whose sub_category_id equals the activity's fromId. It then posts
 * SubCategoryPhotoLoadedRunnable to the activity's handler so the grid is built on the UI thread.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.ProductItem;

import java.util.ArrayList;

import org.json.JSONObject;

class SubCategoryPhotoLoadThread extends Thread {
	final IndexPhotoGridActivity activity;
	
	SubCategoryPhotoLoadThread(IndexPhotoGridActivity activity) {
		this.activity = activity;
	}

	public void run() {
		
		try {
            // The list is reused when present, so a reload replaces its contents.
            if (activity.items == null) {
                activity.items = new ArrayList();
            } else {
                activity.items.clear();
            }
			
			int length = activity.jsonItems.length();
			for (int i = 0; i < length; i++) {
				JSONObject item = activity.jsonItems.getJSONObject(i);
				
				String photoParentId = item.getString("sub_category_id");
				// equals is called on the JSON string, so a null fromId matches nothing; fromId
				// "7" keeps only entries with sub_category_id "7".
				if (photoParentId.equals(activity.fromId)) {
					ProductItem menuItem = new ProductItem();
					// Fields map as in a full grid load: title id, subtitle seq, category
					// image_url, brand md5, code deleted_flag.
					menuItem.setTitle(item.getString("id"));
					menuItem.setSubtitle(item.getString("seq"));
                    menuItem.setCategory(item.getString("image_url"));
					menuItem.setBrand(item.getString("md5"));
					menuItem.setCode(item.getString("deleted_flag"));
					activity.items.add(menuItem);
				}
			}	
		} catch (Exception e) {
			// A bad entry ends the scan; matches already added stay, and the post still runs.
			Log.e("IndexPhotoGridActivity", "Exception e = " + e);
		}
		
		activity.handler.post(new SubCategoryPhotoLoadedRunnable(this));
	}
}
