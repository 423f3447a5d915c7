/*
 * Closes the dialog given at construction after playing the second registration screen's click
 * feedback.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class RegisterSecondDialogCloseListener implements View.OnClickListener {
	/**
	 * Only dismissed here; the code that creates the listener is the one that shows the dialog.
	 */
	private final AlertDialog dialog;

	RegisterSecondDialogCloseListener(IndexMemberRegisterSecondActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	final IndexMemberRegisterSecondActivity activity;

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		dialog.dismiss();
	}
}
