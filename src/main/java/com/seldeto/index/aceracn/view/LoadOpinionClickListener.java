/*
 * Reload control for the opinion list. While loading is true, taps are ignored. Otherwise it gives
 * refresh feedback and calls loadOpinions.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class LoadOpinionClickListener implements View.OnClickListener {
	final IndexMemberOpinionActivity activity;

	LoadOpinionClickListener(IndexMemberOpinionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 読み込み中は何もしない
		if (!this.activity.loading) {
			AppUtils.refreshFeedback(IndexMemberOpinionActivity.instance);
			this.activity.loadOpinions();
		}
	}
}
