/*
 * Tints an ImageButton on the link screen while it is touched: down applies the pressed color, and
 * up or cancel applies the normal color. Both colors are given at construction, so each button can
 * carry its own pair.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

/**
 * WEB按钮onTouchListener
 */
class NavButtonTouchListener implements View.OnTouchListener
{
    final IndexLinkActivity linkActivity;
    private final int pressedColor;
    private final int normalColor;
    
    NavButtonTouchListener(final IndexLinkActivity activity, final int pressedColor, final int normalColor)
    {
        super();
        this.linkActivity = activity;
        this.pressedColor = pressedColor;
        this.normalColor = normalColor;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent)
    {
        final ImageButton button = (ImageButton)view;
        if (motionEvent.getAction() == 0) {
            button.setColorFilter(this.pressedColor);
        } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            button.setColorFilter(this.normalColor);
        }
        // False keeps the event unconsumed, so the button's own click listener still runs.
        return false;
    }
}
