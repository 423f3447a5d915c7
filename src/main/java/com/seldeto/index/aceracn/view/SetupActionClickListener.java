/*
 * Click handler that plays click feedback through the setup activity's self context, then calls
 * openHistoryPush on that activity.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class SetupActionClickListener implements OnClickListener {
	final IndexSetupActivity activity;

	SetupActionClickListener(final IndexSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		AppUtils.performClickFeedback(this.activity.self);
		this.activity.openHistoryPush();
	}

}
