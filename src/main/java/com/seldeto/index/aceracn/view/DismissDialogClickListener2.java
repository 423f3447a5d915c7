/*
 * Closes the dialog it was built with after click feedback. SearchClickListener2 attaches it to
 * the sure button of its no-result dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class DismissDialogClickListener2 implements OnClickListener {

	private final SearchClickListener2 owner;
	private final AlertDialog dialog;

	DismissDialogClickListener2(SearchClickListener2 owner, AlertDialog dialog) {

		this.owner = owner;
		this.dialog = dialog;

	}

	public void onClick(View v) {

		// The context comes from the owning listener's activity, since this class holds no
		// activity of its own.
		AppUtils.performClickFeedback(owner.activity.context);

		dialog.dismiss();

	}

}
