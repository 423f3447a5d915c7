/*
 * Gives a share dialog button pressed feedback: touch down sets the fixed color -7829368, and
 * touch up restores the share_dialog_btn_cancel drawable.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.R;

class ShareButtonTouchListener2 implements View.OnTouchListener
{
    final IndexLinkActivity linkActivity;
    
    ShareButtonTouchListener2(final IndexLinkActivity activity)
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
        // Returning false passes the event on, so the button still gets its click.
        return false;
    }
}
