/*
 * Key handler for the route description popup.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back closes the route description popup.
 */
class PopupKeyListener implements View.OnKeyListener {

	final RouteDescPopup popup;

	PopupKeyListener(RouteDescPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// The key action is not checked, so each back event delivered here calls dismiss();
		// returning true stops it there, and other keys pass on.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			popup.dismiss();
			return true;
		}
		return false;
	}
}
