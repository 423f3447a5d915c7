/*
 * Keeps link navigation inside the Facebook web view and updates the previous and next buttons
 * when a page finishes loading.
 */
package com.seldeto.index.aceracn.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldeto.index.aceracn.utils.AppUtils;

class FacebookWebViewClient extends WebViewClient {
	
	final IndexFacebookActivity activity;
	FacebookWebViewClient(IndexFacebookActivity activity) {
		super();
		this.activity = activity;
	} 

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false lets the web view load the URL itself.
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		
		int checkColor = AppUtils.getThemeColors().getActiveColor();
		int grayColor  = AppUtils.getThemeColors().getInactiveColor();
		// Each button gets the theme's active color when the web view can move that way in its
		// history, and the inactive color otherwise.
		if(activity.webView.canGoForward()){
		 	activity.nextButton.setColorFilter(checkColor);
		}
		else{
			activity.nextButton.setColorFilter(grayColor);
		}
		if(activity.webView.canGoBack()){
			activity.previousButton.setColorFilter(checkColor);
		}
		else{
			activity.previousButton.setColorFilter(grayColor);
		}
	}
}
