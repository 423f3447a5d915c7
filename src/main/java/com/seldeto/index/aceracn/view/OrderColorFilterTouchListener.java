/*
 * Tints an ImageButton with the theme's pressed color on touch down and restores the theme's
 * normal color on release or cancel. Both colors are read from the theme at each touch.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.seldeto.index.aceracn.utils.AppUtils;

class OrderColorFilterTouchListener implements View.OnTouchListener {
	final IndexOrderActivity activity;

	OrderColorFilterTouchListener(IndexOrderActivity a) {
		activity = a;
	}

	public boolean onTouch(View v, MotionEvent event) {
		ImageButton button = (ImageButton) v;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			button.setColorFilter(AppUtils.getThemeColors().getPressedColor());
		} else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			button.setColorFilter(AppUtils.getThemeColors().getNormalColor());
		}
		// Unconsumed, so the button's click listener still fires.
		return false;
	}
}
