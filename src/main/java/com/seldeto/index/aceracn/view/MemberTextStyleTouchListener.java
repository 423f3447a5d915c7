/*
 * Swaps the login button's text color and background drawable while the attached view is pressed,
 * and restores the defaults on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

class MemberTextStyleTouchListener implements View.OnTouchListener {
    /**
     * The pressed pair is textColor with normalBackground; the released pair is defaultTextColor
     * with defaultBackground.
     */
    private final int textColor;
    private final GradientDrawable normalBackground;
    private final int defaultTextColor;
    private final GradientDrawable defaultBackground;
    final IndexMemberActivity activity;

    MemberTextStyleTouchListener(IndexMemberActivity activity, int textColor, GradientDrawable normalBackground, int defaultTextColor, GradientDrawable defaultBackground) {
        this.activity = activity;
        this.textColor = textColor;
        this.normalBackground = normalBackground;
        this.defaultTextColor = defaultTextColor;
        this.defaultBackground = defaultBackground;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The change targets activity.loginButton, not the touched view, so the listener can
            // be attached to any view that should restyle that button.
            activity.loginButton.setTextColor(textColor);
            activity.loginButton.setBackgroundDrawable(normalBackground);
        } else if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {

            activity.loginButton.setTextColor(defaultTextColor);
            activity.loginButton.setBackgroundDrawable(defaultBackground);
        }

        return false;
    }
}
