/*
 * Tints an ImageButton while it is pressed: ACTION_DOWN applies the pressed color filter and
 * ACTION_UP restores the normal one; other actions leave the filter unchanged.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

class FacebookColorTouchListener implements View.OnTouchListener {

	private final int pressedColor;
	private final int normalColor;
	
	final IndexFacebookActivity activity;
	FacebookColorTouchListener(IndexFacebookActivity activity, int pressedColor, int normalColor) {
		super();
		this.activity = activity;
		this.pressedColor = pressedColor;
		this.normalColor = normalColor;
	} 
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageButton cvItem = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			cvItem.setColorFilter(pressedColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
        	cvItem.setColorFilter(normalColor);
        } 
        // Returning false keeps the event unconsumed, so the button's click listener still runs.
        return false;
	}
}
