/*
 * Background thread that reads three settings from AppUtils into activity fields, then posts
 * FooterTextUpdater through the activity's handler so the footer shows the loaded text.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.utils.AppUtils;

class SettingsLoader extends Thread {

	final IndexCatalogInformationActivity activity;

	SettingsLoader(IndexCatalogInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.orderTitle = AppUtils.getSetting("OrderLink");
		activity.orderNote = AppUtils.getSetting("OrderFooterText");
		activity.defaultText = AppUtils.getSetting("MenuFooterText");
		// Posting comes last, so defaultText is already set when the updater reads it.
		activity.handler.post(new FooterTextUpdater(this));
	}
}
