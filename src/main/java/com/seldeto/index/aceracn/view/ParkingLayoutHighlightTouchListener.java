/*
 * Press highlight for a parking screen row. It uses the theme's pressed color on touch-down and
 * goes back to transparent on touch-up or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class ParkingLayoutHighlightTouchListener implements View.OnTouchListener {
	final IndexParkingLocationActivity activity;

	ParkingLayoutHighlightTouchListener(IndexParkingLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		RelativeLayout layout = (RelativeLayout) view;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			layout.setBackgroundColor(AppUtils.getThemeColors().getPressedColor());
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Cancel is handled too, so a gesture taken over by a parent does not leave the row
			// tinted.
			layout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		}
		// Returning false leaves click handling to the layout.
		return false;
	}
}
