/*
 * Swaps the preview button's text color and background between a pressed and a released look as
 * touches go down and come up.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

class VCardButtonTouchListener
	implements android.view.View.OnTouchListener
{

	final IndexVCardActivity activity;
	private final int pressedColor;
	private final GradientDrawable pressedBackground;
	private final int releasedColor;
	private final GradientDrawable releasedBackground;

	VCardButtonTouchListener(IndexVCardActivity indexvcardactivity, int i, GradientDrawable gradientdrawable, int j,
			GradientDrawable gradientdrawable1)
	{
		super();
		activity = indexvcardactivity;
		pressedColor = i;
		pressedBackground = gradientdrawable;
		releasedColor = j;
		releasedBackground = gradientdrawable1;
	}

	public boolean onTouch(View view, MotionEvent motionevent)
	{
		// Changes always apply to activity.previewButton, whatever view this listener is attached
		// to. Actions 0, 1 and 3 are down, up and cancel.
		if(motionevent.getAction() == 0)
		{
			activity.previewButton.setTextColor(pressedColor);
			activity.previewButton.setBackgroundDrawable(pressedBackground);
		} else
		if(motionevent.getAction() == 1 || motionevent.getAction() == 3)
		{
			activity.previewButton.setTextColor(releasedColor);
			activity.previewButton.setBackgroundDrawable(releasedBackground);
		}
		// Returning false keeps the event unconsumed, so the button's click still fires.
		return false;
	}
}
