/*
 * Press tint for an image button. The pressed color is applied on touch-down, and the normal color
 * comes back on touch-up or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

class ImageButtonColorTouchListener implements View.OnTouchListener {
	private final int pressedColor, normalColor;
	final IndexOrderInformationActivity activity;

	/**
	 * Both values go straight to setColorFilter(int), so callers must pass resolved color ints,
	 * not resource ids.
	 */
	ImageButtonColorTouchListener(IndexOrderInformationActivity activity, int pressedColorResource,
			int normalColorResource) {
		this.activity = activity;
		pressedColor = pressedColorResource;
		normalColor = normalColorResource;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		ImageButton ib = (ImageButton) view;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			ib.setColorFilter(pressedColor);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			ib.setColorFilter(normalColor);
		}
		// Returning false lets the button's click handling run as usual.
		return false;
	}
}
