/*
 * Highlights a RelativeLayout while it is touched: down paints the theme's pressed color, and up
 * or cancel resets the background to 0, which is transparent, so an aborted touch also clears it.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class MapLayoutTouchListener implements View.OnTouchListener
{
    final IndexMapActivity indexMapActivity;
    
    MapLayoutTouchListener(final IndexMapActivity activity)
    {
        super();
        this.indexMapActivity = activity;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent)
    {
        final RelativeLayout relativeLayout = (RelativeLayout)view;
        if (motionEvent.getAction() == 0) {
            relativeLayout.setBackgroundColor(AppUtils.getThemeColors().getPressedColor());
        } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            relativeLayout.setBackgroundColor(0);
        }
        // False lets the layout's click handling still run.
        return false;
    }
}
