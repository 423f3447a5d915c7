/*
 * Highlights a pressed RelativeLayout on the expert screen with the theme highlight color and
 * resets it to transparent on ACTION_UP or ACTION_CANCEL. It returns false so the view's click
 * listener still receives the event.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class ExpertTouchListener implements View.OnTouchListener {
	
	final IndexExpertActivity activity;
	ExpertTouchListener(IndexExpertActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		RelativeLayout clItem = (RelativeLayout) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			clItem.setBackgroundColor(AppUtils.getThemeColors().getHighlightColor());
        } else if ((event.getAction() == MotionEvent.ACTION_UP) || 
    		(event.getAction() == MotionEvent.ACTION_CANCEL)) {
        	clItem.setBackgroundColor(0x00000000);
        } 
        return false;
	}
}
