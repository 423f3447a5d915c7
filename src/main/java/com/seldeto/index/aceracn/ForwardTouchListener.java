/*
 * Mirrors touch state from the menu button area onto the menu button itself: the pressed icon tint
 * on touch down, and the normal tint on up or cancel.
 */
package com.seldeto.index.aceracn;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class ForwardTouchListener implements OnTouchListener
{
	final InitUiRunnable parent;
	
	ForwardTouchListener(InitUiRunnable parent) 
	{
	    this.parent = parent;
	}
	
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		if (arg1.getAction() == MotionEvent.ACTION_DOWN)
        {
			parent.parent.activity.menuButtons.setColorFilter(AppUtils.getThemeColors().getPressedIconColor());
        }
        else if (arg1.getAction() == MotionEvent.ACTION_UP
                || arg1.getAction() == MotionEvent.ACTION_CANCEL)
        {
        	parent.parent.activity.menuButtons.setColorFilter(AppUtils.getThemeColors().getIconColor());
        }
		// Returning false keeps the touch unconsumed, so the area's click listener still receives
		// the click.
		return false;
	}

}
