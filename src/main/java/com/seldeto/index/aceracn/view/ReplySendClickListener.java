/*
 * Send control on the reply screen. After click feedback it calls sendReply only when AppUtils
 * reports a network. Otherwise it shows the no-network message dialog.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class ReplySendClickListener implements View.OnClickListener {
	final IndexMemberOpinionReplyActivity activity;

	ReplySendClickListener(IndexMemberOpinionReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(this.activity.activity);
		if (AppUtils.isNetworkAvailable()) {
			// ネットワーク接続有り
			this.activity.sendReply();
		} else {
			// ネットワークに接続されていない旨のダイアログを表示
			this.activity.showMessageDialog(this.activity.getResources().getString(
					R.string.no_network_view_message1));
		}
	}
}
