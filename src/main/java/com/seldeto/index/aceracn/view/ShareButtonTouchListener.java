/*
 * Gives the share image button pressed feedback. It sets the theme's pressed color filter on touch
 * down and restores the normal color on up or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.seldeto.index.aceracn.utils.AppUtils;

class ShareButtonTouchListener implements OnTouchListener {
	final IndexFavoriteActivity	activity;

	ShareButtonTouchListener(IndexFavoriteActivity outer)
	{
		activity = outer;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event){
		// Only valid on an ImageButton; any other view makes the cast throw ClassCastException.
		ImageButton btn = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			btn.setColorFilter( AppUtils.getThemeColors().getPressedColor() );
		}
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			btn.setColorFilter( AppUtils.getThemeColors().getNormalColor() );			
		}
		// must return false for the click to work
		return false;
	}
}
