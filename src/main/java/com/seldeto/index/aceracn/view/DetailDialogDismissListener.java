/*
 * Dismisses its AlertDialog on click, preceded by click feedback in the detail activity's context;
 * it does nothing else to the activity or its state.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DetailDialogDismissListener implements View.OnClickListener {

	final IndexMemberDetailActivity activity;
	private final AlertDialog dialog;

	DetailDialogDismissListener(IndexMemberDetailActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		dialog.dismiss();
	}

}
