/*
 * Paints a RelativeLayout with the theme's highlight color on touch down and sets it back to
 * transparent on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * 
 * This listener highlights the touched row while it is pressed.
 *
 */
class HighlightTouchListener implements View.OnTouchListener {
	final IndexNewsActivity activity;
	
	HighlightTouchListener(IndexNewsActivity a) {
		activity = a;
	}

	public boolean onTouch(View v, MotionEvent event) {
		RelativeLayout layout = (RelativeLayout) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The color is read from the theme on every press, so a theme change applies from the
			// next touch.
			layout.setBackgroundColor(AppUtils.getThemeColors().getHighlightColor());
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			layout.setBackgroundColor(Color.TRANSPARENT);
		}
		// Returning false lets the row's click handling proceed after the highlight.
		return false;
	}
}
