/*
 * Swaps an ImageButton's color filter between the two fixed colors given at construction.
 * pressedColor is applied on finger down, and normalColor on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

/**
 * 
 * This listener tints the touched button while it is pressed.
 *
 */
class ColorFilterTouchListener implements View.OnTouchListener {
	final IndexNewsActivity activity;
	private final int pressedColor;
	private final int normalColor;
	
	ColorFilterTouchListener(IndexNewsActivity a, int pColor, int nColor) {
		activity = a;
		pressedColor = pColor;
		normalColor = nColor;
	}

	public boolean onTouch(View v, MotionEvent event) {
		ImageButton button = (ImageButton) v;
		
		// Other actions, such as moves, leave the current filter in place.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			button.setColorFilter(pressedColor);
		} else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			button.setColorFilter(normalColor);
		}
		// Returning false leaves the event unconsumed, so the button's own click handling still
		// runs.
		return false;
	}
}
