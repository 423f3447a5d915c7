/*
 * Tints an ImageButton of IndexOrderInformationActivity with pressedColor on finger down and
 * resets it to normalColor on release or cancel. Both colors are fixed when the listener is built.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

class InfoColorFilterTouchListener implements View.OnTouchListener {
	final IndexOrderInformationActivity activity;
	private final int pressedColor;
	private final int normalColor;

	InfoColorFilterTouchListener(IndexOrderInformationActivity a,int pColor, int nColor) {
		activity = a;
		pressedColor = pColor;
		normalColor = nColor;
	}

	public boolean onTouch(View v, MotionEvent event) {
		ImageButton button = (ImageButton) v;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			button.setColorFilter(pressedColor);
		} else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			button.setColorFilter(normalColor);
		}
		// Not consuming the event lets the button's click listener run as well.
		return false;
	}
}
