/*
 * Shares the dining store from the detail screen. The shared text is the store label and its
 * description on two lines, the extra is the store tag, and the parent activity is passed to
 * AppUtils.share.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DiningInformationShareClickListener implements View.OnClickListener {
	
	final IndexDiningInformationActivity activity;
	DiningInformationShareClickListener(IndexDiningInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		AppUtils.share(activity.activity.getParent(), activity.store.getLabel()+"\n"+activity.store.getDescription(), activity.store.getTag());
	}
}
