/*
 * Click handler for the reply screen's send button; after click feedback it only opens the
 * activity's leave dialog.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class OpinionReplySendClickListener implements View.OnClickListener {
	OpinionReplySendClickListener(IndexMemberOpinionReplyActivity activity) {
		this.activity = activity;
	}

	final IndexMemberOpinionReplyActivity activity;

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		activity.showLeaveDialog();
	}
}
