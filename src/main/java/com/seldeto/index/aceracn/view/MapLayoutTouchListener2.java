/*
 * Gives a map-screen RelativeLayout a pressed look. It shows the theme highlight colour on touch
 * down and turns transparent again on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class MapLayoutTouchListener2 implements View.OnTouchListener {
	final IndexMapLocationActivity activity;

	MapLayoutTouchListener2(final IndexMapLocationActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(final View view, final MotionEvent event) {
		// The listener must be attached only to RelativeLayout views, or this cast throws.
		final RelativeLayout icon = (RelativeLayout) view;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			icon.setBackgroundColor(AppUtils.getThemeColors().getHighlightColor());
		} else if ((event.getAction() == MotionEvent.ACTION_UP)
				|| (event.getAction() == MotionEvent.ACTION_CANCEL)) {
			icon.setBackgroundColor(Color.TRANSPARENT);
		}
		// Returning false leaves the event unconsumed, so the view's click handling still runs.
		return false;
	}
}
