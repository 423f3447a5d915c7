/*
 * Highlights a RelativeLayout with the theme's pressed colour on touch-down and clears it to
 * transparent on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class LayoutTouchListener implements View.OnTouchListener {
	final IndexMemberModifyActivity activity;
	
	LayoutTouchListener(IndexMemberModifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast means the listener must be set on a RelativeLayout; any other view type throws
		// ClassCastException on its first touch.
		RelativeLayout thisLayout = (RelativeLayout)v;
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			thisLayout.setBackgroundColor(AppUtils.getThemeColors().getPressedColor());
		} else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			thisLayout.setBackgroundColor(Color.TRANSPARENT);
		}
		// False keeps the layout's click handling working.
		return false;
	}
}
