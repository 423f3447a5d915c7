/*
 * Dismisses the given member-screen dialog after click feedback and does nothing else. The
 * activity reference only supplies the context for the feedback call.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MemberDialogCancelListener implements View.OnClickListener {
	final IndexMemberActivity activity;
	private final AlertDialog dialog;

	MemberDialogCancelListener(final IndexMemberActivity activity,
			final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(final View v) {
		AppUtils.performClickFeedback(activity.activity);
		dialog.dismiss();
	}
}
