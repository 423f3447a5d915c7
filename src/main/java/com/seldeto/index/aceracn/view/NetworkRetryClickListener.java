/*
 * Send control for a new opinion. After click feedback it calls validateAndSend when AppUtils
 * reports a network. Otherwise it shows the no-network message dialog and does not try to send.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class NetworkRetryClickListener implements View.OnClickListener {
	final IndexMemberOpinionActivity activity;

	NetworkRetryClickListener(IndexMemberOpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(IndexMemberOpinionActivity.instance);
		if (AppUtils.isNetworkAvailable()) {
			// ネットワーク接続有り
			this.activity.validateAndSend();
		} else {
			// ネットワークに接続されていない旨のダイアログを表示
			this.activity.showMessageDialog(this.activity.getResources().getString(
					R.string.no_network_view_message1));
		}
	}
}
