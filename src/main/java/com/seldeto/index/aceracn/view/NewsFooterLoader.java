/*
 * When run, copies the NewsFooterText setting into the news activity's footerText field.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.utils.AppUtils;

class NewsFooterLoader implements Runnable {
	final IndexNewsActivity activity;
	
	NewsFooterLoader(IndexNewsActivity a) {
		activity = a;
	}

	public void run() {
		activity.footerText = AppUtils.getSetting("NewsFooterText");
	}
}
