/*
 * Gives a RelativeLayout row a pressed highlight: touch down paints the theme's pressed color, and
 * lifting or cancelling the touch clears it.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class BMapNaviTouchListener implements View.OnTouchListener {

    final BMapNaviActivity activity;

    BMapNaviTouchListener(final BMapNaviActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    public boolean onTouch(View v, android.view.MotionEvent event){
        // The cast means this listener must only be set on RelativeLayout views.
        RelativeLayout relativeLayout = (RelativeLayout)v;
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            relativeLayout.setBackgroundColor(AppUtils.getThemeColors().getPressedColor());
        }
        else if(event.getAction() == MotionEvent.ACTION_UP || 
                event.getAction() == MotionEvent.ACTION_CANCEL){
            relativeLayout.setBackgroundColor(0);
        }
        // Returning false leaves the event unconsumed, so the view's click handling still runs.
        return false;
    }
}
