/*
 * Confirm handler of the reply screen's leave dialog: after click feedback it hides the soft
 * keyboard, steps back one screen on the member activity stack and closes the dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.seldeto.index.aceracn.utils.AppUtils;

class OpinionReplyExitClickListener implements View.OnClickListener {
	private final AlertDialog dialog;

	OpinionReplyExitClickListener(IndexMemberOpinionReplyActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	final IndexMemberOpinionReplyActivity activity;

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		// The keyboard is tied to contentEdit's window, so it is hidden here with no extra flags
		// before the screen is left.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.contentEdit.getWindowToken(), 0);
		// Going back happens before the dismiss, so the dialog is closed after the stack has
		// already changed screens.
		IndexMemberActivityStack.getInstance().goBack();
		dialog.dismiss();
	}

}
