/*
 * Tints an ImageButton with the theme's pressed icon color while it is touched, and restores the
 * normal icon color on release or cancel.
 */
package com.seldeto.index.aceracn;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.seldeto.index.aceracn.utils.AppUtils;

class ButtonTouchColorListener implements OnTouchListener
{
	final InitUiRunnable parent;
	
	ButtonTouchColorListener(InitUiRunnable parent) 
	{
	    this.parent = parent;
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The view must be an ImageButton, or the cast throws.
		ImageButton menuButton = (ImageButton)v;
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
        	menuButton.setColorFilter(AppUtils.getThemeColors().getPressedIconColor());
        }
        else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
        	menuButton.setColorFilter(AppUtils.getThemeColors().getIconColor());
        }
		// Not consuming the event lets the button's click listener still fire.
		return false;
	}

}
