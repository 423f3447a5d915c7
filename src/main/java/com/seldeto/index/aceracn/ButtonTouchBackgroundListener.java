/*
 * Gives a Button touch feedback: a gray background on touch down, and the drawable background
 * restored on touch up.
 */
package com.seldeto.index.aceracn;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;

class ButtonTouchBackgroundListener implements OnTouchListener
{
	final IndexMainActivity activity;
	
	ButtonTouchBackgroundListener(IndexMainActivity activity) 
	{
	    this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
    {
        // The listener must only be attached to Button views, or this cast throws
        // ClassCastException.
        Button menuButton = (Button)v;
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            menuButton.setBackgroundColor(Color.GRAY);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            menuButton.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
        }
        // Returning false leaves the event unconsumed, so the button's normal click handling still
        // runs.
        return false;
    }

}
