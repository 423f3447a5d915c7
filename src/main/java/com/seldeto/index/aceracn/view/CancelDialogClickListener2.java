/*
 * Closes the dialog it was built with after click feedback, and changes nothing else on the
 * opinion screen. Each instance is tied to one dialog, which is passed in at construction.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class CancelDialogClickListener2 implements View.OnClickListener {
	final IndexMemberOpinionActivity activity;
	private final AlertDialog dialog;

	CancelDialogClickListener2(IndexMemberOpinionActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(IndexMemberOpinionActivity.instance);
		// ダイアログクローズ
		this.dialog.dismiss();
	}
}
