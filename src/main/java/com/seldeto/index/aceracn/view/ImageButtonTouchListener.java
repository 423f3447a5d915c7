/*
 * Tints an image button with one color while it is pressed and with another once it is released or
 * the gesture is cancelled.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

class ImageButtonTouchListener
	implements android.view.View.OnTouchListener
{

	final IndexSurveyActivity activity;
	private final int pressedColor;
	private final int releasedColor;

	ImageButtonTouchListener(IndexSurveyActivity indexsurveyactivity, int i, int j)
	{
		super();
		activity = indexsurveyactivity;
		pressedColor = i;
		releasedColor = j;
	}

	public boolean onTouch(View view, MotionEvent motionevent)
	{
		ImageButton button = (ImageButton)view;
		// Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL.
		if(motionevent.getAction() == 0)
			button.setColorFilter(pressedColor);
		else
		if(motionevent.getAction() == 1 || motionevent.getAction() == 3)
			button.setColorFilter(releasedColor);
		// Returning false leaves the event unconsumed, so click handling still runs.
		return false;
	}
}
