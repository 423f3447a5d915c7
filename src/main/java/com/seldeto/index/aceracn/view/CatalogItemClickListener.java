/*
 * Handles a tap on a catalog list row by giving click feedback, then passing the record at that
 * position, with the position itself, to the activity's openRecord.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.seldeto.index.aceracn.menu.TextRecord;
import com.seldeto.index.aceracn.utils.AppUtils;

//點選item的監聽
class CatalogItemClickListener implements OnItemClickListener {

	final IndexCatalogActivity activity;

	CatalogItemClickListener(IndexCatalogActivity activity) {

		this.activity = activity;

	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long rowId) {

		// Button Click
		AppUtils.performClickFeedback(activity.context);

		// 取得目前點選之Item物件內容
		TextRecord item = activity.recordList
				.get(position);

		// recordList is indexed by the adapter position, so it must match the order the list
		// shows.
		activity.openRecord((TextRecord) activity.recordList.get(position), position);

	}

}
