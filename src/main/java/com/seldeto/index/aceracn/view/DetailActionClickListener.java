/*
 * On click, gives click feedback and then has the member detail activity show its logout dialog
 * through showLogoutDialog.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DetailActionClickListener implements View.OnClickListener {

	final IndexMemberDetailActivity activity;

	DetailActionClickListener(IndexMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		activity.showLogoutDialog();
	}
}
