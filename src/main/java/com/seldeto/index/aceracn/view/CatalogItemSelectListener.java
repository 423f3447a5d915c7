/*
 * Selects a catalog entry on tap: marks the record's first field as the adapter's selected id,
 * then opens that record as a menu record.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.seldeto.index.aceracn.menu.TextRecord;
import com.seldeto.index.aceracn.utils.AppUtils;

//選取目錄
class CatalogItemSelectListener implements OnItemClickListener {

	final IndexCatalogActivity activity;

	CatalogItemSelectListener(IndexCatalogActivity activity) {

		this.activity = activity;

	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long rowId) {

		// Button Click
		AppUtils.performClickFeedback(activity.context);

		// 取得目前點選之Item物件內容
		TextRecord t_tr = activity.recordList
				.get(position);

		// The selected id is the record's first field, the same value CatalogIdComparator sorts
		// by.
		String text = t_tr.getFirst();

		activity.catalogAdapter.setSelectedId(text);

		activity.openMenuRecord(t_tr, position);

	}

}
