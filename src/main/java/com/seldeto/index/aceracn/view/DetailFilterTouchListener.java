/*
 * Tints an ImageButton with the theme's pressed color while a touch is down and restores the
 * normal theme color on touch up or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.seldeto.index.aceracn.utils.AppUtils;

class DetailFilterTouchListener implements View.OnTouchListener {

	final IndexMemberDetailActivity activity;

	DetailFilterTouchListener(IndexMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageButton button = (ImageButton) v;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			button.setColorFilter(AppUtils.getThemeColors().getPressedColor());
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			button.setColorFilter(AppUtils.getThemeColors().getNormalColor());
		}

		// Returning false keeps the event unconsumed, so the button still gets its click; moves do
		// not change the tint.
		return false;
	}
}
