package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

/**
 * Tints an ImageButton with one color while it is pressed and another once it is released.
 */
class SearchColorTouchListener implements View.OnTouchListener {
    private final int pressedColor;
    private final int releasedColor;
    final IndexSearchActivity activity;

    SearchColorTouchListener(IndexSearchActivity indexsearchactivity, int i, int j) {
        activity = indexsearchactivity;
        pressedColor = i;
        releasedColor = j;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        ImageButton imagebutton = (ImageButton) view;
        // Action 0 is ACTION_DOWN. Actions 1 and 3 are ACTION_UP and ACTION_CANCEL, so a cancelled
        // gesture also restores the released tint.
        if (motionevent.getAction() == 0) {
            imagebutton.setColorFilter(pressedColor);
        } else if (motionevent.getAction() == 1 || motionevent.getAction() == 3) {
            imagebutton.setColorFilter(releasedColor);
        }
        // Returns false so the click listener still fires.
        return false;
    }
}
