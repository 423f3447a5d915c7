/*
 * Moves the Facebook web view back one page in its history after click feedback; it does nothing
 * when the web view is null or has no earlier page.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class FacebookBackwardClickListener implements View.OnClickListener {
	
	final IndexFacebookActivity activity;
	FacebookBackwardClickListener(IndexFacebookActivity activity) {
		super();
		this.activity = activity;
	} 

	@Override
	public void onClick(View arg0) {
		AppUtils.performClickFeedback(activity.activity);
		if(activity.webView !=null && activity.webView.canGoBack()){
			activity.webView.goBack();
		}
	}
}
