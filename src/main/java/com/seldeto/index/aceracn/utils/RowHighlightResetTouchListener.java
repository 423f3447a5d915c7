/*
 * Paints the touched RelativeLayout row gray on press and sets it transparent on release, without
 * consuming the event.
 */
package com.seldeto.index.aceracn.utils;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class RowHighlightResetTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast requires the listener to be set on a RelativeLayout; any other view throws
        // ClassCastException.
        RelativeLayout row=(RelativeLayout)v;
        if(event.getAction()== MotionEvent.ACTION_DOWN) row.setBackgroundColor(Color.GRAY);
        else if(event.getAction()== MotionEvent.ACTION_UP) row.setBackgroundColor(Color.TRANSPARENT);
        return false;
    }
}
