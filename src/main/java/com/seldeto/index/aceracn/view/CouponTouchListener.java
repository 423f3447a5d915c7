/*
 * Sets a RelativeLayout row to the theme's pressed color on touch down, and back to transparent on
 * up or cancel. It returns false, so clicks still reach the row.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class CouponTouchListener  implements View.OnTouchListener {
	final IndexCouponActivity activity;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		RelativeLayout relativeLayout = (RelativeLayout)v;
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			relativeLayout.setBackgroundColor(AppUtils.getThemeColors().getPressedColor());
		}
		else if(event.getAction() == MotionEvent.ACTION_UP ||
				event.getAction() == MotionEvent.ACTION_CANCEL){
			relativeLayout.setBackgroundColor(Color.TRANSPARENT);
		}
        		
		return false;
	}

	CouponTouchListener(IndexCouponActivity activity) {
		this.activity = activity;
	}
}
