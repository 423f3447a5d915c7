/*
 * Tints an engine-button ImageButton with the pressed color on touch-down and with the released
 * color on touch-up.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

class SearchButtonColorTouchListener implements View.OnTouchListener {
    private final int pressedColor;
    private final int releasedColor;
    final IndexSearchActivity activity;

    SearchButtonColorTouchListener(IndexSearchActivity indexsearchactivity, int i, int j) {
        activity = indexsearchactivity;
        pressedColor = i;
        releasedColor = j;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        ImageButton imagebutton = (ImageButton) view;
        if (motionevent.getAction() == 0)
            imagebutton.setColorFilter(pressedColor);
        else if (motionevent.getAction() == 1)
            imagebutton.setColorFilter(releasedColor);
        // Returning false keeps the event flowing to the button's click listener.
        return false;
    }
}
