/*
 * Dismisses menuDialog after calling AppUtils.performClickFeedback with the activity; onCreate
 * attaches it to the dialog's outer layout.
 */
package com.seldeto.index.aceracn;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MenuDismissListener implements View.OnClickListener {

	final IndexMainActivity activity;

	MenuDismissListener(IndexMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.mainActivity);
		activity.menuDialog.dismiss();
	}
}
