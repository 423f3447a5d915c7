/*
 * Gives a button on the location screen pressed feedback: touch down (0) paints the fixed color
 * -7829368, and touch up (1) restores the share_dialog_btn_cancel drawable.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

/**
 * 地址显示按钮Touch
 */
class LocationButtonTouchListener implements View.OnTouchListener
{
    final IndexMapLocationActivity locationActivity;
    
    /**
     * LocationButtonTouchListener Constructor
     */
    LocationButtonTouchListener(final IndexMapLocationActivity activity)
    {
        super();
        this.locationActivity = activity;
    }
    
    /**
     * onTouchEvent
     */
    public boolean onTouch(final View view, final MotionEvent motionEvent)
    {
        final Button button = (Button)view;
        if (motionEvent.getAction() == 0) {
            button.setBackgroundColor(-7829368);
        } else if (motionEvent.getAction() == 1) {
            button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
        }
        // Returning false keeps the event unconsumed, so the button's click listener still fires
        // after the color change.
        return false;
    }
}
