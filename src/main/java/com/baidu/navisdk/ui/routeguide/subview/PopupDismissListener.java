/*
 * Dismiss handler for the route description popup; onDismiss is empty, so closing the popup
 * changes no state here.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.widget.PopupWindow;

/**
 * Nothing else has to happen when the route description popup closes.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {

	final RouteDescPopup popup;

	PopupDismissListener(RouteDescPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onDismiss() {
	}
}
