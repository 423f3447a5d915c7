/*
 * Confirm button of a send dialog. After click feedback it hides the keyboard for the content and
 * subject fields, asks the opinion screen to reloadData, then dismisses the dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ConfirmSendDialogClickListener implements View.OnClickListener {
	final IndexMemberOpinionActivity activity;
	private final AlertDialog dialog;

	ConfirmSendDialogClickListener(IndexMemberOpinionActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(IndexMemberOpinionActivity.instance);
		this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.contentEdit.getWindowToken(), 0);
		this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.subjectEdit.getWindowToken(), 0);
		// reloadData runs before dismiss, so the dialog stays open until that call returns.
		this.activity.reloadData();
		// ダイアログクローズ
		this.dialog.dismiss();
	}
}
