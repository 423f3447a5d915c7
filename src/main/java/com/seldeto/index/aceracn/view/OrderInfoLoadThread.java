/*
 * Reads three settings into the information activity on its own thread. It then posts
 * OrderInfoUiUpdater, so the texts reach the views on the handler's thread only after all three
 * are set.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.utils.AppUtils;

class OrderInfoLoadThread extends Thread {
	final IndexOrderInformationActivity activity;

	OrderInfoLoadThread(IndexOrderInformationActivity a) {
		activity = a;
	}

	public void run() {
		activity.orderRemark = AppUtils.getSetting("OrderLink");
		activity.orderNotes = AppUtils.getSetting("OrderFooterText");
		activity.unusedText = AppUtils.getSetting("MenuFooterText");

		activity.handler.post(new OrderInfoUiUpdater(this));
	}
}
