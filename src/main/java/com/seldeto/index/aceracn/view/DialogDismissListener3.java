/*
 * Click handler for the confirm button of the no-result dialog: it plays click feedback through
 * the owning listener's activity context and closes the dialog it was built with.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DialogDismissListener3 implements View.OnClickListener {
	
	final SearchClickListener3 owner;
	private final AlertDialog dialog;

	DialogDismissListener3(SearchClickListener3 owner, AlertDialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(owner.activity.context);
		dialog.dismiss();
	}

}
