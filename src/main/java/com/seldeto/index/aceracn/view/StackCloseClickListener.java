/*
 * On tap, plays the click feedback and calls goBack on the shared IndexProfileActivityStack
 * instance.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class StackCloseClickListener implements View.OnClickListener {
	final IndexProfileLocationActivity activity;

	StackCloseClickListener(IndexProfileLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		com.seldeto.index.aceracn.utils.AppUtils.performClickFeedback(activity.self);
		IndexProfileActivityStack.getInstance().goBack();
	}
}
