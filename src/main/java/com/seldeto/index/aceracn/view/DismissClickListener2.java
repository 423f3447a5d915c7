/*
 * Setup-screen dialog button that plays click feedback through the activity's self context and
 * then dismisses the AlertDialog it was built with. It takes no other action.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class DismissClickListener2 implements OnClickListener {
	final IndexSetupActivity activity;

	private final AlertDialog dialog;

	DismissClickListener2(final IndexSetupActivity activity,
			final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		AppUtils.performClickFeedback(this.activity.self);
		this.dialog.dismiss();
	}

}
