/*
 * Background worker that fills the activity's items list with the sub categories whose
 * main_category_id equals the activity's fromId. It uses the same cache check and field mapping as
 * the main category loader, then always posts CatalogReloadTask to the activity's handler.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

import com.seldeto.index.aceracn.menu.ProductItem;

class LoadPhotoSubCategoriesThread extends Thread {
	final IndexPhotoActivity activity;

	LoadPhotoSubCategoriesThread(IndexPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			if (activity.items == null)
				activity.items = new ArrayList<ProductItem>();
			else
				activity.items.clear();

			int length = activity.jsonItems.length();
			JSONObject object;
			ProductItem item;
			String main_category_id;
			String subCategoryId;
			String temp;

			for (int i = 0; i < length; i++) {
				object = activity.jsonItems.getJSONObject(i);
				main_category_id = object.getString("main_category_id");
				// Rows for other main categories are ignored; for example, with fromId "3", only
				// entries whose main_category_id is "3" are considered.
				if (main_category_id.equals(activity.fromId)) {
					subCategoryId = object.getString("sub_category_id");
					// IDs already in itemCache, from this run or an earlier one, are not added
					// again.
					if (!activity.itemCache.containsKey(subCategoryId)) {
						if (subCategoryId.equals(""))
							continue;
						item = new ProductItem();
						// add item
						item.setTitle(subCategoryId);
						temp = object.getString("sub_category_seq");
						item.setSubtitle(temp);
						temp = object.getString("sub_category_name");
						item.setSku(temp);
						temp = object.getString("sub_category_image_url");
						item.setCategory(temp);
						temp = object.getString("sub_category_md5");
						item.setBrand(temp);
						temp = object.getString("sub_category_deleted_flag");
						item.setCode(temp);
						activity.itemCache.put(subCategoryId, subCategoryId);
						activity.items.add(item);
					}
				}
			}
		}

		catch (Exception e) {
			// On any exception, the items gathered so far are kept and the loop stops.
			Log.e("IndexPhotoActivity", "Exception e = " + e);
		}

		// Posted unconditionally, so the catalog reload happens even after a failure.
		activity.handler.post(new CatalogReloadTask(this));
	}
}
