/*
 * After click feedback, dismisses the dialog it was built with; the opinion screen's state is left
 * as it is.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class OkDialogClickListener implements View.OnClickListener {
	final IndexMemberOpinionActivity activity;
	private final AlertDialog dialog;

	OkDialogClickListener(IndexMemberOpinionActivity activity, AlertDialog dialog) {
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
