/*
 * On tap, gives click feedback and calls showLeaveDialog on the opinion screen instead of going
 * back directly.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class RefreshListClickListener implements View.OnClickListener {
	final IndexMemberOpinionActivity activity;

	RefreshListClickListener(IndexMemberOpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(IndexMemberOpinionActivity.instance);
		// 戻る
		this.activity.showLeaveDialog();
	}
}
