/*
 * Closes the given dialog when clicked, hiding the modify screen's soft keyboard first so it does
 * not stay open once the dialog is gone.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DialogDismissListener4 implements View.OnClickListener {
	final IndexMemberModifyActivity activity;
	private final AlertDialog dialog;
	
	DialogDismissListener4(IndexMemberModifyActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		AppUtils.hideKeyboard(activity.activity);
		dialog.dismiss();
	}
}
