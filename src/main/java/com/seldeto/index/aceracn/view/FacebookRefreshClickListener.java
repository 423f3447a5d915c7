/*
 * Starts a reload of the Facebook page with refresh feedback and the reload animation. Clicks are
 * ignored while pageFinished is true, that is, while FacebookLoadThread has not yet reported back.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class FacebookRefreshClickListener implements View.OnClickListener {
	
	final IndexFacebookActivity activity;
	FacebookRefreshClickListener(IndexFacebookActivity activity) {
		super();
		this.activity = activity;
	} 

	@Override
	public void onClick(View v) {
		if (!activity.pageFinished) {
			AppUtils.refreshFeedback(activity.activity);
			activity.startReloadAnimation();
			activity.startLoading();
		}
	}
}
