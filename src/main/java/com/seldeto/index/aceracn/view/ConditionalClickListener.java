/*
 * Click handler for the reminder button. It refreshes the activity's pushEnabled flag from
 * AppUtils, then shows the close-push dialog when push is on, or the open-push dialog when it is
 * off.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class ConditionalClickListener implements OnClickListener {
	final IndexSetupActivity activity;

	ConditionalClickListener(final IndexSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		AppUtils.performClickFeedback(this.activity.self);
		// 提醒按钮
		this.activity.pushEnabled = AppUtils.isPushEnabled();
		if (this.activity.pushEnabled) {
			this.activity.showClosePushDialog();
		} else {
			this.activity.showOpenPushDialog();
		}
	}

}
