/*
 * On tap, gives click feedback through the opinion screen's static instance, then goes back one
 * screen through the shared activity stack singleton.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class BackClickListener6 implements View.OnClickListener {
	final IndexMemberOpinionActivity activity;

	BackClickListener6(IndexMemberOpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(IndexMemberOpinionActivity.instance);
		// 戻る
		IndexMemberActivityStack.getInstance().goBack();
	}
}
