/*
 * Empties the catalog search box when its clear button is tapped, after the usual click feedback.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class ClearSearchClickListener2 implements OnClickListener {

	final IndexCatalogActivity activity;

	ClearSearchClickListener2(IndexCatalogActivity activity) {

		this.activity = activity;

	}

	public void onClick(View v) {

		// Button Click
		AppUtils.performClickFeedback(activity.context);

		activity.searchEdit.setText("");

	}

}
