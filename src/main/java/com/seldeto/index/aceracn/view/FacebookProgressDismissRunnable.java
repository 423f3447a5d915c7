/*
 * Dismisses the Facebook screen's progress dialog; FacebookWebChromeClient posts it once page
 * progress reaches 100.
 */
package com.seldeto.index.aceracn.view;

class FacebookProgressDismissRunnable implements Runnable {
	
	final FacebookWebChromeClient chromeClient;
	FacebookProgressDismissRunnable(FacebookWebChromeClient chromeClient) {
		super();
		this.chromeClient = chromeClient;
	}

	@Override
	public void run() {
		chromeClient.activity.progressDialog.dismiss();
	} 
}
