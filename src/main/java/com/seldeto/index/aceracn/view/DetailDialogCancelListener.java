/*
 * Click handler for a dialog button that gives click feedback and dismisses the AlertDialog it was
 * built with, leaving the detail activity otherwise unchanged.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DetailDialogCancelListener implements View.OnClickListener {

	final IndexMemberDetailActivity activity;
	private final AlertDialog dialog;

	DetailDialogCancelListener(IndexMemberDetailActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		dialog.dismiss();
	}

}
