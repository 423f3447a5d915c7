/*
 * Handles the confirm button of an account-entry dialog. Input that is empty after trimming is
 * ignored; otherwise the dialog is dismissed and the typed text is passed to the member activity's
 * fetchMessage.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.seldeto.index.aceracn.utils.AppUtils;

class AccountConfirmClickListener implements View.OnClickListener {
	final IndexMemberActivity activity;
	private final EditText text;
	private final AlertDialog dialog;

	AccountConfirmClickListener(final IndexMemberActivity activity,
			final EditText text, final AlertDialog dialog) {
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}

	public void onClick(final View v) {
		AppUtils.performClickFeedback(activity.activity);
		// Blank or whitespace-only input returns with the dialog still open. Note that the text
		// passed on below is not trimmed.
		if (text.getText().toString().trim().length() == 0) {
			return;
		}
		dialog.dismiss();
		activity.fetchMessage(text.getText().toString());
	}
}
