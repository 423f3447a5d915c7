/*
 * Touch listener that switches the activity's confirm button between a pressed and a normal text
 * colour and background, giving press feedback without consuming the touch.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

class ButtonTouchListener2 implements View.OnTouchListener
{
	private final int pressedTextColor;
	private final int normalTextColor;
	private final GradientDrawable normalBackground;
	private final GradientDrawable pressedBackground;
	final IndexAdvancedSearchActivity activity;

	ButtonTouchListener2(final IndexAdvancedSearchActivity activity, final int pressedTextColor, final GradientDrawable pressedBackground, final int normalTextColor, final GradientDrawable normalBackground)
	{
	    super();
	    this.activity = activity;
	    this.pressedTextColor = pressedTextColor;
	    this.pressedBackground = pressedBackground;
	    this.normalTextColor = normalTextColor;
	    this.normalBackground = normalBackground;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		// Action 0 is ACTION_DOWN, so the pressed look is applied as soon as a finger lands.
		if (event.getAction() == 0)
		{
			this.activity.confirmButton.setTextColor(this.pressedTextColor);
			this.activity.confirmButton.setBackgroundDrawable(this.pressedBackground);
		}
		else
		{
			// Only ACTION_UP (1) and ACTION_CANCEL (3) restore the normal look, so a move keeps
			// the pressed state. Returning false in every case lets the click listener still fire.
			if (event.getAction() != 1 && event.getAction() != 3) return false;

			this.activity.confirmButton.setTextColor(this.normalTextColor);
			this.activity.confirmButton.setBackgroundDrawable(this.normalBackground);
		}
		return false;
	}
}
