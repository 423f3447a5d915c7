/*
 * Highlights a touched pager row with the theme colour while the finger is down and clears it on
 * release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class PagerTouchListener implements View.OnTouchListener {
	final IndexPhotoPagerActivity activity;

    PagerTouchListener(IndexPhotoPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // The listener may be set only on RelativeLayout views, since the cast is unchecked.
        RelativeLayout relativeLayout = (RelativeLayout) v;
        
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            relativeLayout.setBackgroundColor(AppUtils.getThemeColors().getHighlightColor());
		} else if ((ev.getAction() == MotionEvent.ACTION_UP) || (ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
		}
    	// Returning false leaves the event unconsumed, so the view's own click handling still
    	// runs.
    	return false;
    }
}
