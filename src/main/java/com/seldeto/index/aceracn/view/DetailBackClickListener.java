/*
 * Back control on the opinion detail screen: it gives click feedback using the detail screen's
 * activity field, then goes back one screen in the shared activity stack.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DetailBackClickListener implements View.OnClickListener {
	final IndexMemberOpinionDetailActivity activity;

	DetailBackClickListener(IndexMemberOpinionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(this.activity.activity);
		// 戻る
		IndexMemberActivityStack.getInstance().goBack();
	}
}
