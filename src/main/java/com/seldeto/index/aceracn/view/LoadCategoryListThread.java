/*
 * Background loader for the category screen. It reads the JSON array for the function code and
 * groups the entries by category_seq into one MediaItem per category, counting its entries.
 * categoryMap finds a category's item by seq, and categoryList keeps the items in first-seen order
 * for display. It then posts ShowCategoryListRunnable. On a null array it logs and returns without
 * posting.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.MediaItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadCategoryListThread extends Thread {

	final IndexCallCategoryActivity activity;

	LoadCategoryListThread(IndexCallCategoryActivity activity) {

		this.activity = activity;

	}

	@Override
	public void run() {

		try {

			JSONArray iJsonArray = AppUtils
					.loadJsonArray(activity.functionCode);

			if (iJsonArray == null) {

				Log.e("IndexCallCategoryActivity", "jsonArray = null");
				return;

			}

			if (activity.categoryMap == null) {

				activity.categoryMap = new HashMap<String, MediaItem>();
				activity.categoryList = new ArrayList<MediaItem>();

			}

			// 清除舊內容
			activity.categoryMap.clear();
			activity.categoryList.clear();

			final int count = iJsonArray.length();

			// This label is the text prefix for each item's source, with the entry count appended
			// to it.
			String categoryContent = activity.context
					.getResources().getString(R.string.profile_category_content_count);

			for (int i = 0; i < count; ++i) {

				JSONObject jsonObject = iJsonArray.getJSONObject(i);

				String categorySeq = jsonObject.getString("category_seq");

				if (activity.categoryMap.containsKey(categorySeq)) {

					MediaItem item = activity.categoryMap.get(categorySeq);

					// For example, three entries with seq "5": the first creates the item with
					// count 1 and source prefix+"1", the second raises it to 2, the third to 3
					// with source prefix+"3".
					item.setCount(item.getCount() + 1);
					item.setSource(categoryContent + item.getCount());

				} else {

					// Only the first entry of a seq supplies the name, description, id, md5 and
					// image URL; later entries with that seq only raise the count.
					MediaItem tempItem = new MediaItem();

					tempItem.setCodec(categorySeq);
					tempItem.setTitle(jsonObject.getString("category_name"));
					tempItem.setCaption(jsonObject.getString("category_description"));
					tempItem.setCount(1);
					tempItem.setQuality(jsonObject.getString("id"));

					tempItem.setLanguage(jsonObject.getString("category_md5"));
					tempItem.setFormat(jsonObject.getString("category_image_url"));
					tempItem.setSource(categoryContent + tempItem.getCount());

					activity.categoryMap.put(categorySeq, tempItem);
					activity.categoryList.add(tempItem);

				}

			}

		} catch (JSONException e) {

			// On a JSONException the map and list keep what was built so far, and the runnable
			// still posts.
			Log.e("IndexCallCategoryActivity", "JSONException e = " + e);

		}

		activity.handler.post(new ShowCategoryListRunnable(this));

	}

}
