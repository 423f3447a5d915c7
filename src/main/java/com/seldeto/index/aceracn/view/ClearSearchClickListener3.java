/*
 * Click handler that plays click feedback through the activity, then sets the activity's search
 * field to empty text.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ClearSearchClickListener3 implements View.OnClickListener {
	final IndexOrderInformationActivity activity;

	ClearSearchClickListener3(IndexOrderInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		AppUtils.performClickFeedback(activity.activity);

		activity.searchEditText.setText("");
	}
}
