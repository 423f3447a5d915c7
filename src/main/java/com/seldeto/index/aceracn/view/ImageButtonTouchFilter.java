/*
 * Tints an image button while it is held. ACTION_DOWN (0) applies the pressed color and ACTION_UP
 * (1) applies the released color; both colors are fixed at construction.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

class ImageButtonTouchFilter
    implements android.view.View.OnTouchListener
{
	final IndexYoutubeActivity activity;
    private final int pressedColor;
    private final int releasedColor;
	
    ImageButtonTouchFilter(IndexYoutubeActivity indexyoutubeactivity, int i, int j)
    {
    	super();
    	activity = indexyoutubeactivity;
        pressedColor = i;
        releasedColor = j;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        ImageButton imagebutton = (ImageButton)view;
        if (motionevent.getAction() == 0)
            imagebutton.setColorFilter(pressedColor);
        else
        if (motionevent.getAction() == 1)
            imagebutton.setColorFilter(releasedColor);
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }
}
