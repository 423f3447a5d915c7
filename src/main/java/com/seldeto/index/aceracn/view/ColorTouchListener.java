/*
 * Tints an ImageButton with the pressed color while a finger is down, and restores the released
 * color on lift or cancel. It returns false, so the event is not consumed and the button's own
 * click handling still runs. Move events leave the tint as it is.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

class ColorTouchListener implements View.OnTouchListener {
	final IndexCouponActivity activity;
	private final int pressedColor;
	private final int releasedColor;
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageButton imageBtn = (ImageButton)v;
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			imageBtn.setColorFilter(pressedColor);
		}
		else if(event.getAction() == MotionEvent.ACTION_UP ||
				event.getAction() == MotionEvent.ACTION_CANCEL){
			imageBtn.setColorFilter(releasedColor);
		}		
		return false;
	}
	
	ColorTouchListener(IndexCouponActivity activity, int pressedColor, int releasedColor) {
		this.activity = activity;
		this.pressedColor = pressedColor;
		this.releasedColor = releasedColor;
	}
}
