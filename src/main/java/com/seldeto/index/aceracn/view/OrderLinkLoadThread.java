/*
 * Reads the order link and order footer text settings into the favorites activity on a background
 * thread, for OrderPreviewClickListener to use later.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.utils.AppUtils;

class OrderLinkLoadThread extends Thread {
	final IndexFavoriteActivity	activity;

	OrderLinkLoadThread(IndexFavoriteActivity outer)
	{
		activity = outer;
	}

	@Override
	public void run(){
		activity.orderLink = AppUtils.getSetting("OrderLink");
		activity.orderPreText = AppUtils.getSetting("OrderFooterText");
	}
}
