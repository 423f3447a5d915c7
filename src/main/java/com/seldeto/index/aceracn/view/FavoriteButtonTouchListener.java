/*
 * Gives an image button on the favorites screen pressed feedback. It swaps the button's color
 * filter between the theme's pressed and normal colors as touches start and end.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.seldeto.index.aceracn.utils.AppUtils;

class FavoriteButtonTouchListener implements OnTouchListener {
	final IndexFavoriteActivity	activity;

	FavoriteButtonTouchListener(IndexFavoriteActivity outer)
	{
		activity = outer;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event){
		// Only ImageButton views may carry this listener; any other view type makes the cast throw
		// ClassCastException.
		ImageButton btn = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			btn.setColorFilter( AppUtils.getThemeColors().getPressedColor() );
		}
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Up and cancel both restore the normal color; move events leave the current tint
			// unchanged.
			btn.setColorFilter( AppUtils.getThemeColors().getNormalColor() );			
		}
		// must return false for the click to work
		return false;
	}
}
