/*
 * Tints an ImageButton on the push-history screen while it is pressed, using the two colors given
 * at construction. pressedColor is applied on ACTION_DOWN, and normalColor once the gesture ends.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

class ColorFilterTouchListener2 implements OnTouchListener {
	final IndexSetupHistoryPushActivity activity;

	private final int pressedColor;

	private final int normalColor;

	ColorFilterTouchListener2(final IndexSetupHistoryPushActivity activity,
			final int pressedColor, final int normalColor) {
		this.activity = activity;
		this.pressedColor = pressedColor;
		this.normalColor = normalColor;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		final ImageButton button = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			button.setColorFilter(this.pressedColor);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			button.setColorFilter(this.normalColor);
		}

		// Not consuming the event lets the button's click handling run as usual.
		return false;
	}

}
