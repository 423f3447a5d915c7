/*
 * Share-screen dialog button that plays click feedback and dismisses its AlertDialog. Unlike the
 * other share dialog listeners, it starts no share action.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class ShareDismissClickListener implements OnClickListener {
	final IndexShareActivity activity;

	private final AlertDialog dialog;

	ShareDismissClickListener(final IndexShareActivity activity,
			final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		AppUtils.performClickFeedback(this.activity.activity);
		this.dialog.dismiss();
	}

}
