/*
 * Closes the given alert dialog when its view is tapped, first playing the app's click feedback
 * through the activity's self reference.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener4 implements View.OnClickListener {
	final IndexProfileLocationActivity activity;
	private final AlertDialog dialog;

	DialogDismissClickListener4(IndexProfileLocationActivity activity, AlertDialog aDialog) {
		this.activity = activity;
		this.dialog = aDialog;
	}

	@Override
	public void onClick(View v) {
		com.seldeto.index.aceracn.utils.AppUtils.performClickFeedback(activity.self);
		dialog.dismiss();
	}
}
