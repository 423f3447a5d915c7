/*
 * OK button of a reply dialog. After click feedback it hides the keyboard for the reply content
 * field, calls sendReply on the reply screen, and closes the dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.seldeto.index.aceracn.utils.AppUtils;

class ReplyDialogOkClickListener implements View.OnClickListener {
	final IndexMemberOpinionReplyActivity activity;
	private final AlertDialog dialog;

	ReplyDialogOkClickListener(IndexMemberOpinionReplyActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(this.activity.activity);
		// The input method manager is fetched from the system service on each tap, not taken from
		// a field on the screen.
		InputMethodManager imManager = (InputMethodManager) this.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden before sendReply, and the dialog is dismissed last.
		imManager.hideSoftInputFromWindow(this.activity.contentEdit.getWindowToken(), 0);
		// 返信
		this.activity.sendReply();
		// ダイアログクローズ
		this.dialog.dismiss();
	}
}
