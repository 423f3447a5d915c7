/*
 * Colors a RelativeLayout row with the theme's pressed color on touch down, and makes it
 * transparent on up or cancel. It returns false, so the row's click listener still fires.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class ContactTouchListener implements View.OnTouchListener {

	final IndexContactActivity activity;
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		RelativeLayout rl = (RelativeLayout)v;
		if(event.getAction()==MotionEvent.ACTION_DOWN) {
			rl.setBackgroundColor(AppUtils.getThemeColors().getPressedColor());
		}
		else if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {
			rl.setBackgroundColor(Color.TRANSPARENT);
		}		
		return false;
	}
	
	ContactTouchListener(IndexContactActivity activity) {
		this.activity = activity;
	}
}
