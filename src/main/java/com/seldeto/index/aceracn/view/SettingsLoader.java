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
		activity.orderTitle = AppUtils.getConfigValue("OrderLink");
		activity.orderNote = AppUtils.getConfigValue("OrderFooterText");
		activity.defaultText = AppUtils.getConfigValue("MenuFooterText");
		// Config reads run on this thread; the footer views are touched only in the posted
		// updater.
		activity.handler.post(new FooterTextUpdater(this));
	}
}
