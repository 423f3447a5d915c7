/*
 * Fills a RelativeLayout with the theme's highlight color while a finger is down and resets it to
 * transparent on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class OrderHighlightTouchListener implements View.OnTouchListener {
	final IndexOrderActivity activity;

	OrderHighlightTouchListener(IndexOrderActivity a) {
		activity = a;
	}

	public boolean onTouch(View v, MotionEvent event) {
		RelativeLayout layout = (RelativeLayout) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			layout.setBackgroundColor(AppUtils.getThemeColors().getHighlightColor());
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			layout.setBackgroundColor(Color.TRANSPARENT);
		}
		// Returning false passes the touch on, so item clicks still register.
		return false;
	}
}
