/*
 * Prepares the Facebook page on a worker thread. It sets pageFinished true while it runs and
 * stores network availability in loading. When online, it reads the facebook setting into url, and
 * a non-empty value sets errorShown. It then posts FacebookLoadedRunnable.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.utils.AppUtils;

class FacebookLoadThread extends Thread {
	
	final IndexFacebookActivity activity;
	FacebookLoadThread(IndexFacebookActivity activity) {
		super();
		this.activity = activity;
	} 
	
	public void run() {
		activity.pageFinished = true;
		activity.loading = AppUtils.isNetworkAvailable();
		if (activity.loading) {
			activity.url = AppUtils.getSetting("facebook");
			if (!activity.url.equals(""))
				activity.errorShown = true;
		}
		activity.handler.post(new FacebookLoadedRunnable(this));
	}
}
