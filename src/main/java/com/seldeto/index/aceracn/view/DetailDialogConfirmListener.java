/*
 * Confirms a dialog: after click feedback it dismisses the AlertDialog first and then calls the
 * detail activity's logout, so the dialog is gone before logout runs.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DetailDialogConfirmListener implements View.OnClickListener {

	final IndexMemberDetailActivity activity;
	private final AlertDialog dialog;

	DetailDialogConfirmListener(IndexMemberDetailActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		dialog.dismiss();
		activity.logout();
	}
}
