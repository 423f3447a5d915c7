/*
 * Highlights a RelativeLayout row while it is touched. ACTION_DOWN (0) sets the theme's pressed
 * color, and ACTION_UP (1) or ACTION_CANCEL (3) clears the background to transparent (0).
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class TouchHighlightListener
    implements android.view.View.OnTouchListener
{
	final IndexYoutubeActivity activity;
    
    TouchHighlightListener(IndexYoutubeActivity indexyoutubeactivity)
    {
    	super();
    	activity = indexyoutubeactivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        RelativeLayout relativelayout = (RelativeLayout)view;
        if (motionevent.getAction() == 0)
            relativelayout.setBackgroundColor(AppUtils.getThemeColors().getPressedColor());
        else
        if (motionevent.getAction() == 1 || motionevent.getAction() == 3)
            relativelayout.setBackgroundColor(0);
        // Not consuming the event lets the row's click listener still fire.
        return false;
    }
}
