/*
 * On tap, gives click feedback and opens the opinion-type dialog through showClassificationDialog
 * on the opinion screen.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class ReloadClickListener2 implements View.OnClickListener {
	final IndexMemberOpinionActivity activity;

	ReloadClickListener2(IndexMemberOpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(IndexMemberOpinionActivity.instance);
		this.activity.showClassificationDialog();
	}
}
