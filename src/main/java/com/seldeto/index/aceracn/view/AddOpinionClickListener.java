/*
 * Handles a tap on the add-opinion control: after click feedback it sets the opinion screen's mode
 * to "add" and calls refreshView to redraw the screen.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class AddOpinionClickListener implements View.OnClickListener {
	final IndexMemberOpinionActivity activity;

	AddOpinionClickListener(IndexMemberOpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(IndexMemberOpinionActivity.instance);

		// モード切り替え
		this.activity.mode = "add";
		this.activity.refreshView();
	}
}
