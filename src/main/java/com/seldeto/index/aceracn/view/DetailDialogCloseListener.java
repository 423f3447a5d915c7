/*
 * Closes the AlertDialog it was created for after giving click feedback; the detail activity only
 * supplies the context for that feedback.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DetailDialogCloseListener implements View.OnClickListener {

	final IndexMemberDetailActivity activity;
	private final AlertDialog dialog;

	DetailDialogCloseListener(IndexMemberDetailActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		dialog.dismiss();
	}
}
