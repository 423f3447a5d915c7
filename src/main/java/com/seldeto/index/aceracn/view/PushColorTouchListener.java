/*
 * Tints an ImageButton while it is held. It sets the pressed color on touch-down, and the released
 * color when the finger lifts or the gesture is cancelled.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

class PushColorTouchListener implements View.OnTouchListener {
    private final int pressedColor;
    private final int releasedColor;
    final IndexPushActivity activity;

    PushColorTouchListener(IndexPushActivity indexpushactivity, int i, int j) {
        activity = indexpushactivity;
        pressedColor = i;
        releasedColor = j;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        ImageButton imagebutton = (ImageButton) view;
        // Action 0 is ACTION_DOWN, and 1 and 3 are ACTION_UP and ACTION_CANCEL, so a gesture taken
        // over by a parent still restores the released tint.
        if (motionevent.getAction() == 0) {
            imagebutton.setColorFilter(pressedColor);
        } else if (motionevent.getAction() == 1 || motionevent.getAction() == 3) {
            imagebutton.setColorFilter(releasedColor);
        }
        // Returning false leaves the event unconsumed, so the button's click listener still fires.
        return false;
    }
}
