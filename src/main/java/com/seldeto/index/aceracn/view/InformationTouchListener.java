/*
 * Gives a RelativeLayout row the theme's pressed color on touch down, and turns it transparent on
 * up or cancel. It returns false, so the row's click handling still runs.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class InformationTouchListener implements View.OnTouchListener {

	final IndexCatalogSearchInformationActivity activity;
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		RelativeLayout relativeLayout = (RelativeLayout)v;
		if(event.getAction()==MotionEvent.ACTION_DOWN) {
			relativeLayout.setBackgroundColor(AppUtils.getThemeColors().getPressedColor());
		}
		else if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {
			relativeLayout.setBackgroundColor(Color.TRANSPARENT);
		}
		return false;
	}
	
	InformationTouchListener(IndexCatalogSearchInformationActivity activity) {
		this.activity = activity;
	}
}
