/*
 * Plays click feedback, then asks the shared IndexOrderActivityStack instance to go back, rather
 * than finishing this activity directly.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class OrderBackClickListener implements View.OnClickListener {
	final IndexOrderActivity activity;

	OrderBackClickListener(IndexOrderActivity a) {
		activity = a;
	}

	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		IndexOrderActivityStack.getInstance().goBack();
	}
}
