/*
 * After click feedback, shows the detail activity's rights dialog for its memberRight value as
 * read at click time, not when the listener is built.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DetailRefreshClickListener implements View.OnClickListener {

	final IndexMemberDetailActivity activity;

	DetailRefreshClickListener(IndexMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		activity.showRightDialog(activity.memberRight);
	}
}
