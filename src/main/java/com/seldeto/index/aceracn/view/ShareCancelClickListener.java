/*
 * Share-screen dialog button that plays click feedback, dismisses its AlertDialog and then calls
 * shareBySms on the activity. The dialog is closed before the SMS share starts.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class ShareCancelClickListener implements OnClickListener {
	final IndexShareActivity activity;

	private final AlertDialog dialog;

	ShareCancelClickListener(final IndexShareActivity activity,
			final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		AppUtils.performClickFeedback(this.activity.activity);
		this.dialog.dismiss();

		this.activity.shareBySms();
	}

}
