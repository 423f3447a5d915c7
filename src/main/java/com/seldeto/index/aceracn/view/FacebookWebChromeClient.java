/*
 * Shows the Facebook screen's progress dialog on each progress update of the web view and, at 100,
 * queues the dialog's dismissal on the UI thread.
 */
package com.seldeto.index.aceracn.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FacebookWebChromeClient extends WebChromeClient {
	
	final IndexFacebookActivity activity;
	FacebookWebChromeClient(IndexFacebookActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressDialog.show();
		// show() also runs on the update at 100, and the dismissal queued here closes the dialog
		// afterwards.
		if (newProgress == 100) {
			activity.runOnUiThread(new FacebookProgressDismissRunnable(this));
		}
		super.onProgressChanged(view, newProgress);
	}
}
