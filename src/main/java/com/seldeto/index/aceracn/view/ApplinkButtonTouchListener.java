/*
 * Tints an image button on the applink screen while it is held, and applies a second tint when the
 * finger lifts or the gesture is cancelled.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

//設定按鈕變色
class ApplinkButtonTouchListener implements OnTouchListener {

	final IndexApplinkActivity activity;
	/**
	 * pressedColor is applied on touch down, and releasedColor on up or cancel, both through
	 * setColorFilter.
	 */
	private final int pressedColor, releasedColor;

	ApplinkButtonTouchListener(IndexApplinkActivity activity, int pressedColor,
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

		// Returning false leaves the event unconsumed, so the button's own click handling still
		// runs after the tint changes.
		return false;

	}

}
