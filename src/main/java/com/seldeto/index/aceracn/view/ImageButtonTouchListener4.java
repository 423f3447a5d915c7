/*
 * Tints an image button with the theme's pressed filter colour while a finger is down, and
 * restores the theme's normal filter colour on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.seldeto.index.aceracn.utils.AppUtils;

class ImageButtonTouchListener4 implements View.OnTouchListener {
	final IndexMemberOpinionActivity activity;
	ImageButtonTouchListener4(IndexMemberOpinionActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageButton button = (ImageButton)v;
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			button.setColorFilter(AppUtils.getThemeColors().getPressedFilterColor());
		} else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			button.setColorFilter(AppUtils.getThemeColors().getNormalFilterColor());
		}
		// Returning false keeps the event unconsumed so the button's click listener still fires.
		return false;
	}
}
