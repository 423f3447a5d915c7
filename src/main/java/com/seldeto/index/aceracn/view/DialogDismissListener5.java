/*
 * On click, plays click feedback through the activity reached via the SearchClickListener4 that
 * built it, then closes the given AlertDialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DialogDismissListener5 implements View.OnClickListener {
	final SearchClickListener4 parent;
	private final AlertDialog dialog;

	DialogDismissListener5(SearchClickListener4 p, AlertDialog d) {
		parent = p;
		dialog = d;
	}

	public void onClick(View v) {
		AppUtils.performClickFeedback(parent.activity.activity);
		dialog.dismiss();
	}
}
