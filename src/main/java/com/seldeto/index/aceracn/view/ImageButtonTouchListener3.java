/*
 * Touch listener that tints an image button with the activity's divider colour while it is
 * pressed, and returns it to the icon colour when the touch is released or cancelled.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

class ImageButtonTouchListener3 implements View.OnTouchListener {

	final IndexCatalogInformationActivity activity;

	ImageButtonTouchListener3(IndexCatalogInformationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageButton button = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			button.setColorFilter(activity.dividerColor);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			button.setColorFilter(activity.iconColor);
		}
		// Returning false leaves the touch unconsumed, so the button's own click handling still
		// runs.
		return false;
	}

}
