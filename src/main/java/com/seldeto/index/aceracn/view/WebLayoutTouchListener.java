/*
 * Highlights a RelativeLayout on the link screen while it is touched: down sets the theme's
 * pressed color, and up or cancel sets the background to 0, which is transparent, so a touch taken
 * over by a scroll also clears it.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * WebLayout的onTouchListener
 * 点击时，显示点击颜色
 */
class WebLayoutTouchListener implements View.OnTouchListener
{
    final IndexLinkActivity linkActivity;
    
    /**
     * WebLayoutTouchListener Constructor
     */
    WebLayoutTouchListener(final IndexLinkActivity activity)
    {
        super();
        this.linkActivity = activity;
    }
    
    /**
     * onTouchEvent
     */
    public boolean onTouch(final View view, final MotionEvent motionEvent)
    {
        final RelativeLayout relativeLayout = (RelativeLayout)view;
        if (motionEvent.getAction() == 0) {
            relativeLayout.setBackgroundColor(AppUtils.getThemeColors().getPressedColor());
        } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            relativeLayout.setBackgroundColor(0);
        }
        // False leaves the event for the layout's click listener.
        return false;
    }
}
