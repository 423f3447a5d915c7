/*
 * Tints an image button while a finger is down on it. It reads the pressed and normal colors from
 * the current theme colors on every event.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.seldeto.index.aceracn.utils.AppUtils;

class ButtonColorTouchListener implements OnTouchListener {
	final IndexFavoriteActivity	activity;

	ButtonColorTouchListener(IndexFavoriteActivity outer)
	{
		activity = outer;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event){
		// The cast throws ClassCastException if this listener is attached to a view that is not an
		// ImageButton.
		ImageButton btn = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			btn.setColorFilter( AppUtils.getThemeColors().getPressedColor() );
		}
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// ACTION_CANCEL also resets the tint, so a gesture that ends without an up event does
			// not leave the button pressed; move events leave the tint as it is.
			btn.setColorFilter( AppUtils.getThemeColors().getNormalColor() );			
		}
		
		// must return false for other click to work
		return false;
	}
}
