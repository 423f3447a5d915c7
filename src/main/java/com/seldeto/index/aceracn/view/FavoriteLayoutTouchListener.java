/*
 * Highlights a row layout on the favorites screen while it is pressed. It paints the theme
 * highlight color on touch down and sets a transparent background on up or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class FavoriteLayoutTouchListener implements OnTouchListener {
	final IndexFavoriteActivity	activity;

	FavoriteLayoutTouchListener(IndexFavoriteActivity outer)
	{
		activity = outer;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event){
		// The view must be a RelativeLayout, or the cast throws ClassCastException.
		RelativeLayout rly = (RelativeLayout) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			rly.setBackgroundColor( AppUtils.getThemeColors().getHighlightColor() );
		}
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Resetting to transparent also removes any background the layout had before, not just
			// the highlight.
			rly.setBackgroundColor(Color.TRANSPARENT);			
		}
		// must return false for other click to work
		return false;
	}
}
