/*
 * Swaps the detail activity's couponButton between pressed and normal looks using the text colors
 * and GradientDrawables given at construction. Touch down applies the pressed pair; up or cancel
 * restores the normal pair. The view passed to onTouch is not used, so whichever view carries this
 * listener, it is couponButton that changes.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

class DetailTextTouchListener implements View.OnTouchListener {

	final IndexMemberDetailActivity activity;

	private final int pressedTextColor;
	private final GradientDrawable pressedBackground;

	private final int normalTextColor;
	private final GradientDrawable normalBackground;

	DetailTextTouchListener(IndexMemberDetailActivity activity, int pressedTextColor,
			GradientDrawable pressedBackground, int normalTextColor, GradientDrawable normalBackground) {
		this.activity = activity;
		this.pressedTextColor = pressedTextColor;
		this.pressedBackground = pressedBackground;
		this.normalTextColor = normalTextColor;
		this.normalBackground = normalBackground;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.couponButton.setTextColor(pressedTextColor);
			activity.couponButton.setBackgroundDrawable(pressedBackground);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.couponButton.setTextColor(normalTextColor);
			activity.couponButton.setBackgroundDrawable(normalBackground);
		}

		// False keeps the touch unconsumed so clicks still fire.
		return false;
	}
}
