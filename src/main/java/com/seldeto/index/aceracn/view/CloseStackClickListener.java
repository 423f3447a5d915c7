/*
 * Click handler that plays click feedback, then asks the singleton order activity stack to go back
 * one step.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class CloseStackClickListener implements View.OnClickListener {
	final IndexOrderInformationActivity activity;

	CloseStackClickListener(IndexOrderInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		AppUtils.performClickFeedback(activity.activity);

		IndexOrderActivityStack.getInstance().goBack();
	}
}
