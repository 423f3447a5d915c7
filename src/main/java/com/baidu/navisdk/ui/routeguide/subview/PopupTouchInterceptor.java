/*
 * Touch handler for the route description popup window.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch outside the route description popup closes it.
 */
class PopupTouchInterceptor implements View.OnTouchListener {

	final RouteDescPopup popup;

	PopupTouchInterceptor(RouteDescPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_OUTSIDE dismisses the popup and is consumed; touches inside return false, so
		// the popup's own views still handle them.
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			popup.dismiss();
			return true;
		}
		return false;
	}
}
