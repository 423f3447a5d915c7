/*
 * Reload button of the push-history screen. When no load is running, it gives refresh feedback and
 * calls refresh on the activity.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class RefreshClickListener3 implements OnClickListener {
	final IndexSetupHistoryPushActivity activity;

	RefreshClickListener3(final IndexSetupHistoryPushActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// loaded is true from the start of FetchPushHistoryThread until one of its result
		// runnables clears it, so taps made during a load do nothing.
		if (!this.activity.loaded) {
			AppUtils.refreshFeedback(this.activity.activity);
			this.activity.refresh();
		}
	}

}
