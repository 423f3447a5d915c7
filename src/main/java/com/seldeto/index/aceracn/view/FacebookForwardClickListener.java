/*
 * Moves the Facebook web view forward one page after click feedback; it does nothing when the web
 * view is null or has no later page.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class FacebookForwardClickListener implements View.OnClickListener {
	
	final IndexFacebookActivity activity;
	FacebookForwardClickListener(IndexFacebookActivity activity) {
		super();
		this.activity = activity;
	} 

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		if(activity.webView !=null && activity.webView.canGoForward()){
			activity.webView.goForward();
		}
	}
}
