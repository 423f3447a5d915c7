/*
 * Handler that dismisses the route description popup when it receives message 1.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 closes the route description popup.
 */
class HideHandlerCallback extends Handler {

	final RouteDescPopup popup;

	HideHandlerCallback(RouteDescPopup popup) {
		this.popup = popup;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other what value is ignored, so other messages change nothing.
		if (msg.what == 1) {
			popup.dismiss();
		}
	}
}
