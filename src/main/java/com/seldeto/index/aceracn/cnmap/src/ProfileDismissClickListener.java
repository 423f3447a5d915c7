/*
 * Gives click feedback, then dismisses the dialog it was built with. The dialog is fixed at
 * construction, so each listener serves exactly one dialog.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ProfileDismissClickListener implements View.OnClickListener {

	final IndexProfileBaiduLocationActivity activity;
	private final AlertDialog dialog;

	ProfileDismissClickListener(IndexProfileBaiduLocationActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		dialog.dismiss();
	}

}
