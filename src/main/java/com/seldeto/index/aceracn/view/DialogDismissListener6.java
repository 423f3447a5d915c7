/*
 * Confirm-button click handler for the no-result dialog that SearchClickListener5 builds.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DialogDismissListener6 implements View.OnClickListener {
	private final AlertDialog dialog;
	final SearchClickListener5 owner;

	DialogDismissListener6(SearchClickListener5 owner, AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {

		// Feedback goes through the owning listener's activity, and then the dialog this listener
		// was built with is dismissed.
		AppUtils.performClickFeedback(owner.activity.activity);

		dialog.dismiss();
	}
}
