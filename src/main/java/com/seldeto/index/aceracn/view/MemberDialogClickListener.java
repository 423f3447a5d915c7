/*
 * On click, plays feedback and shows the shared network-unavailable dialog, using the member
 * activity's parent as the dialog's parent.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MemberDialogClickListener implements View.OnClickListener {
	final IndexMemberActivity activity;

	MemberDialogClickListener(final IndexMemberActivity activity) {
		this.activity = activity;
	}

	public void onClick(final View v) {
		AppUtils.performClickFeedback(activity.activity);
		AppUtils.showNetworkUnavailableDialog(activity.activity,
				activity.getParent());
	}
}
