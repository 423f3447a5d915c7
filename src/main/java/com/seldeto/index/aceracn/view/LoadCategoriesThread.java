/*
 * Background loader for the call stack. It reads the JSON array for the function code and rebuilds
 * categoryNames (seq to name) and categorySeqs (seqs in first-seen order). It then posts
 * UpdateCategoryViewRunnable, which chooses between a category list and a single category. A null
 * array instead shows the error view and returns without posting.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

class LoadCategoriesThread extends Thread {

	final IndexCallActivityStack stack;

	LoadCategoriesThread(IndexCallActivityStack stack) {

		this.stack = stack;

	}

	@Override
	public void run() {

		try {

			JSONArray iJsonArray = AppUtils
					.loadJsonArray(stack.functionCode);

			if (iJsonArray == null) {

				Log.e("IndexCallActivityStack", "jsonArray = null");

				// 列表清空的動作
				stack.runOnUiThread(new ShowEmptyListRunnable(this));

				return;

			}

			// Both collections are created together on first use and reused afterwards. Clearing
			// them below makes each run start fresh instead of adding to the previous run.
			if (stack.categoryNames == null) {

				stack.categoryNames = new HashMap<String, String>();
				stack.categorySeqs = new ArrayList<String>();

			}

			// 清除舊內容
			stack.categoryNames.clear();
			stack.categorySeqs.clear();

			int count = iJsonArray.length();

			for (int i = 0; i < count; ++i) {

				JSONObject jsonObject = iJsonArray.getJSONObject(i);

				String categorySeq = jsonObject.getString("category_seq");

				// Empty category_seq values are skipped. A repeated seq overwrites its name and is
				// listed in categorySeqs once.
				if (!categorySeq.equals("")) {

					stack.categoryNames.put(categorySeq,
							jsonObject.getString("category_name"));

					// The contains check keeps categorySeqs free of repeats while keeping
					// first-seen order, so seqs "3", "1", "3" give ["3", "1"].
					if (!stack.categorySeqs.contains(categorySeq))
						stack.categorySeqs.add(categorySeq);

				}

			}

		} catch (JSONException e) {

			// A JSONException leaves the collections holding whatever was read before the failure,
			// and the view update still posts.
			Log.e("IndexCallActivityStack", "JSONException e = " + e);

		}

		stack.handler.post(new UpdateCategoryViewRunnable(this));

	}

}
