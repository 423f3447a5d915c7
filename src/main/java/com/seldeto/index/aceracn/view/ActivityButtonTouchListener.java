/*
 * Gives a button pressed feedback by changing its background as touches arrive: the fixed color
 * -7829368 on touch down (0), and the share_dialog_btn_cancel drawable on touch up (1).
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class ActivityButtonTouchListener implements View.OnTouchListener
{
    final IndexLinkActivity linkActivity;
    
    ActivityButtonTouchListener(final IndexLinkActivity activity)
    {
        super();
        this.linkActivity = activity;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent)
    {
        final Button button = (Button)view;
        if (motionEvent.getAction() == 0) {
            button.setBackgroundColor(-7829368);
        } else if (motionEvent.getAction() == 1) {
            button.setBackgroundResource(R.drawable.share_dialog_btn_cancel);
        }
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs after the color change.
        return false;
    }
}
