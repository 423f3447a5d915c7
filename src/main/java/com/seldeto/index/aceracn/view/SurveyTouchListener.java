/*
 * Highlights a survey row's background with the app's highlight color while it is pressed, and
 * clears it on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class SurveyTouchListener
	implements View.OnTouchListener
{

	final IndexSurveyActivity activity;

	SurveyTouchListener(IndexSurveyActivity indexsurveyactivity)
	{
		super();
		activity = indexsurveyactivity;
	}

	public boolean onTouch(View view, MotionEvent motionevent)
	{
		// The cast requires the listener to be attached to a RelativeLayout.
		view = ((View) ((RelativeLayout)view));
		if(motionevent.getAction() == 0)
			view.setBackgroundColor(AppUtils.getInstance().getHighlightColor());
		else
		if(motionevent.getAction() == 1 || motionevent.getAction() == 3)
			view.setBackgroundColor(0);
		// Color 0 is fully transparent. Returning false lets the click still fire.
		return false;
	}
}
