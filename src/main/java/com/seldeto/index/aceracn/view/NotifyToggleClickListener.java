/*
 * Confirm button of the push dialog. It starts a settings sync on a new thread, flips pushEnabled,
 * updates the toggle view, saves the value and dismisses the dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class NotifyToggleClickListener implements OnClickListener {
	final IndexSetupActivity activity;

	private final AlertDialog dialog;

	NotifyToggleClickListener(final IndexSetupActivity activity,
			final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		AppUtils.performClickFeedback(this.activity.self);

		// The sync gets its own thread so this UI-thread handler returns without waiting for it.
		new Thread(new BackgroundTaskRunnable(this)).start();

		this.activity.pushEnabled = !this.activity.pushEnabled;

		this.activity.setPushToggle(this.activity.pushEnabled);

		AppUtils.savePushEnabled(this.activity.pushEnabled);

		this.dialog.dismiss();
	}

}
