/*
 * Tints an image button with two fixed colors chosen by its creator: the first while pressed, the
 * second after release or cancel. Unlike the theme-based listeners, it does not read theme colors
 * on each event.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

class HomeColorTouchListener implements OnTouchListener {
	final IndexHomePageActivity	activity;
	private final int pressedColor;
	private final int releasedColor;

	HomeColorTouchListener(IndexHomePageActivity outer, int color1, int color2)
	{
		activity = outer;
		pressedColor = color1;
		releasedColor = color2;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event){
		// The cast requires an ImageButton; any other view makes it throw ClassCastException.
		ImageButton btn = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			btn.setColorFilter( pressedColor );
		}
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			btn.setColorFilter( releasedColor );			
		}
		
		// must return false for other click to work
		return false;
	}
}
