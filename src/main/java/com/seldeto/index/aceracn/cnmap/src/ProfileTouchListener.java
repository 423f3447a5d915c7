/*
 * Gives a RelativeLayout a touch highlight. ACTION_DOWN paints the app's highlight color, and
 * ACTION_UP or ACTION_CANCEL resets it to transparent; other actions leave the color as it is.
 * Returning false leaves the event unconsumed, so click listeners still fire.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class ProfileTouchListener implements View.OnTouchListener {

	final IndexProfileBaiduLocationActivity activity;

	ProfileTouchListener(IndexProfileBaiduLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Throws ClassCastException if the listener is attached to a view that is not a
		// RelativeLayout.
		RelativeLayout l = (RelativeLayout) v;
    	if (event.getAction() == MotionEvent.ACTION_DOWN)
    		l.setBackgroundColor(AppUtils.getInstance().getHighlightColor());
    	else if (event.getAction() == MotionEvent.ACTION_UP ||
    			 event.getAction() == MotionEvent.ACTION_CANCEL)
    		l.setBackgroundColor(Color.TRANSPARENT);
		return false;
	}
	
}
