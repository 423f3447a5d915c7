/*
 * Tints an image button on the catalog screen with one color while it is held, and applies another
 * color on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

class ImageButtonTouchListener2 implements OnTouchListener {

	final IndexCatalogActivity activity;
	/**
	 * Both colors are applied through setColorFilter: pressedColor on touch down, releasedColor on
	 * up or cancel.
	 */
	private final int pressedColor, releasedColor;

	ImageButtonTouchListener2(IndexCatalogActivity activity, int pressedColor,
			int releasedColor) {

		this.activity = activity;
		this.pressedColor = pressedColor;
		this.releasedColor = releasedColor;

	}

	public boolean onTouch(View view, MotionEvent motionEvent) {

		ImageButton tempImageButton = (ImageButton) view;

		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

			tempImageButton.setColorFilter(pressedColor);

		}

		else if (motionEvent.getAction() == MotionEvent.ACTION_UP
				|| motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {

			tempImageButton.setColorFilter(releasedColor);

		}

		// Returning false leaves the touch unconsumed, so the button's click listener still fires.
		return false;

	}

}
