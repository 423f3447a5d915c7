/*
 * Confirm button of a leave dialog. It hides the keyboard for both edit fields, then either leaves
 * the screen when no opinions are loaded or switches back to "content" mode, and last dismisses
 * the dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class BackDialogClickListener implements View.OnClickListener {
	final IndexMemberOpinionActivity activity;
	private final AlertDialog dialog;

	BackDialogClickListener(IndexMemberOpinionActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(IndexMemberOpinionActivity.instance);
		this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.subjectEdit.getWindowToken(), 0);
		this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.contentEdit.getWindowToken(), 0);
		// 一覧が空なら前の画面に戻る
		if (this.activity.opinions == null || this.activity.opinions.size() == 0) {
			IndexMemberActivityStack.getInstance().goBack();
		} else {
			// モード切り替え
			this.activity.mode = "content";
			this.activity.refreshView();
		}
		// ダイアログクローズ
		this.dialog.dismiss();
	}
}
