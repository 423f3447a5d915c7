/*
 * Back button for the call category screen: gives click feedback, then goes back on
 * IndexCallActivityStack, the same stack the call screen's back button uses.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

//處理點選返回鈕的動作
class CategoryBackClickListener implements OnClickListener {

	final IndexCallCategoryActivity activity;

	CategoryBackClickListener(IndexCallCategoryActivity activity) {

		this.activity = activity;

	}

	public void onClick(View v) {

		// Click : Back Button
		AppUtils.performClickFeedback(activity.context);

		IndexCallActivityStack
				.getInstance().goBack();

	}

}
