/*
 * Highlights a touched photo row with the theme colour while the finger is down and clears it on
 * release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class PhotoTouchHighlightListener implements View.OnTouchListener {
	final IndexPhotoActivity activity;

    PhotoTouchHighlightListener(IndexPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // The listener may be set only on RelativeLayout views, since the cast is unchecked.
        RelativeLayout linearLayout = (RelativeLayout) v;
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			linearLayout.setBackgroundColor(AppUtils.getThemeColors().getHighlightColor());
		} else if ((ev.getAction() == MotionEvent.ACTION_UP) || (ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            linearLayout.setBackgroundColor(Color.TRANSPARENT);
		}
    	
    	// Returning false leaves the event unconsumed, so the row's click handling still runs.
    	return false;
    }

}
