/*
 * Touch listener that tints an ImageButton with one of two colors given at construction as it is
 * pressed and released.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

class JobButtonTouchListener implements View.OnTouchListener {
	final IndexJobActivity activity;
	private final int normalColor;
	private final int pressedColor;

	JobButtonTouchListener(
			IndexJobActivity activity,
			int normalColor,
			int pressedColor)
	{
		this.activity = activity;
		this.normalColor = normalColor;
		this.pressedColor = pressedColor;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageButton layout = ((ImageButton) v);
		// ACTION_DOWN (0) applies normalColor, ACTION_UP (1) or ACTION_CANCEL (3) applies
		// pressedColor, and returning false lets click handling continue.
		if (event.getAction() == 0) {
			layout.setColorFilter(this.normalColor);
		} else if ((event.getAction() == 1)
				|| (event.getAction() == 3)) {
			layout.setColorFilter(this.pressedColor);
		}
		return false;
	}
}
