/*
 * Closes the dialog it was built with after giving click feedback through the map activity's
 * activity field.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DialogDismissClickListener implements View.OnClickListener {
	final IndexShortCutLocationMapActivity activity;
	private final AlertDialog mAlertDialog;

	DialogDismissClickListener(IndexShortCutLocationMapActivity activity, AlertDialog mAlertDialog) {
		this.activity = activity;
		this.mAlertDialog = mAlertDialog;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		mAlertDialog.dismiss();
	}
}
