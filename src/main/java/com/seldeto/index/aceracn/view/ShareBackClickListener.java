/*
 * Back button on the share screen. It plays click feedback with the activity's field named
 * activity, then calls goBack on the singleton IndexShareActivityStack.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class ShareBackClickListener implements OnClickListener {
	final IndexShareActivity activity;

	ShareBackClickListener(final IndexShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		AppUtils.performClickFeedback(this.activity.activity);
		IndexShareActivityStack.getInstance().goBack();
	}

}
