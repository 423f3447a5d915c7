/*
 * Share-screen dialog button that plays click feedback and dismisses its AlertDialog before
 * handing off to the activity's shareAsText method.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class ShareFinishClickListener implements OnClickListener {
	final IndexShareActivity activity;

	private final AlertDialog dialog;

	ShareFinishClickListener(final IndexShareActivity activity,
			final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		com.seldeto.index.aceracn.utils.AppUtils.performClickFeedback(this.activity.activity);
		this.dialog.dismiss();

		this.activity.shareAsText();
	}

}
