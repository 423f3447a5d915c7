/*
 * Opens the call list for a tapped category. It builds an intent for IndexCallActivity that
 * carries the function code, the category name as the title, its sequence as the category and an
 * isOneCategory flag of "N", then starts it as a child of the shared call stack.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.seldeto.index.aceracn.menu.MediaItem;
import com.seldeto.index.aceracn.utils.AppUtils;

//處理點選列表中item動作
class CategoryItemClickListener implements OnItemClickListener {

	final IndexCallCategoryActivity activity;

	CategoryItemClickListener(IndexCallCategoryActivity activity) {

		this.activity = activity;

	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Click : Selected Item
		AppUtils.performClickFeedback(activity.context);

		MediaItem mediaItem = activity.categoryList
				.get(position);

		Intent intent = new Intent(activity.context,
				IndexCallActivity.class);

		String category = mediaItem.getTitle();
		// The codec field holds the category_seq that LoadCategoryListThread stored for this
		// category.
		String categorySeq = mediaItem.getCodec();

		Bundle iBundle = new Bundle();

		iBundle.putString("functionCode", activity.functionCode);
		iBundle.putString("Title", category);
		iBundle.putString("Category", categorySeq);
		iBundle.putString("isOneCategory", "N");
		intent.putExtras(iBundle);

		// The child id joins the category name and the row position, so "Sales" at position 2
		// gives "IndexCallActivitySales2". Rows with the same name therefore still get distinct
		// ids.
		IndexCallActivityStack
				.getInstance()
				.startChildActivity(
						"IndexCallActivity" + category + position,
						intent);

	}

}
