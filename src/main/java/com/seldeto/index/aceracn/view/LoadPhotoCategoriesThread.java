/*
 * Background worker that turns the activity's JSON category array into ProductItem entries. The
 * activity's type field picks main or sub category keys. Each entry is checked against the
 * activity's itemCache to drop IDs already seen, and accepted items go into the shared items list.
 * When it finishes, it always posts PhotoCategoriesDoneRunnable to the activity's handler to build
 * the list.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

import com.seldeto.index.aceracn.menu.ProductItem;

class LoadPhotoCategoriesThread extends Thread {
	final IndexPhotoActivity activity;

	LoadPhotoCategoriesThread(IndexPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// The existing list is reused and emptied, so other holders of that reference see it
			// refilled.
			if (activity.items == null)
				activity.items = new ArrayList<ProductItem>();
			else
				activity.items.clear();

			int length = activity.jsonItems.length();
			JSONObject object;
			ProductItem item;

			// Any type other than the literal main_category reads the sub_category_ keys.
			if (activity.type.equals("main_category")) {
				for (int i = 0; i < length; i++) {
					object = activity.jsonItems.getJSONObject(i);
					String categoryId = object.getString("main_category_id");
					// itemCache is never cleared here, so an ID accepted in an earlier run stays
					// excluded in later runs, and a repeated ID in the same array is added only
					// once.
					if (!activity.itemCache.containsKey(categoryId)) {
						// An empty ID is skipped and is also never put in the cache.
						if (categoryId.equals(""))
							continue;
						item = new ProductItem();
						// add item
						item.setTitle(categoryId);
						String temp = object.getString("main_category_seq");
						item.setSubtitle(temp);
						temp = object.getString("main_category_name");
						item.setSku(temp);
						temp = object.getString("main_category_image_url");
						item.setCategory(temp);
						temp = object.getString("main_category_md5");
						item.setBrand(temp);
						temp = object.getString("main_category_deleted_flag");
						item.setCode(temp);
						activity.itemCache.put(categoryId, categoryId);
						activity.items.add(item);
					}
				}
			} else {
				for (int i = 0; i < length; i++) {
					object = activity.jsonItems.getJSONObject(i);
					String categoryId = object.getString("sub_category_id");
					if (!activity.itemCache.containsKey(categoryId)) {
						if (categoryId.equals(""))
							continue;
						item = new ProductItem();
						// add item
						item.setTitle(categoryId);
						String temp = object.getString("sub_category_seq");
						item.setSubtitle(temp);
						temp = object.getString("sub_category_name");
						item.setSku(temp);
						temp = object.getString("sub_category_image_url");
						item.setCategory(temp);
						temp = object.getString("sub_category_md5");
						item.setBrand(temp);
						temp = object.getString("sub_category_deleted_flag");
						item.setCode(temp);
						activity.itemCache.put(categoryId, categoryId);
						activity.items.add(item);
					}
				}
			}

		}

		catch (Exception e) {
			// A missing key or bad entry ends the loop early; items added before the failure stay
			// in the list.
			Log.e("IndexPhotoActivity", "Exception e = " + e);
		}

		// Posted after the try/catch so the UI step runs even when parsing failed.
		activity.handler.post(new PhotoCategoriesDoneRunnable(this));
	}
}
