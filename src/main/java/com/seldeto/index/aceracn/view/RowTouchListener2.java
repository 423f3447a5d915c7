/*
 * Highlights a RelativeLayout row with the theme's pressed background while touched and resets it
 * to transparent on release or cancel. It returns false so the row's click handling still runs.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class RowTouchListener2 implements View.OnTouchListener {
	final IndexProfileLocationActivity activity;

	RowTouchListener2(IndexProfileLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		RelativeLayout r = (RelativeLayout) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			r.setBackgroundColor(com.seldeto.index.aceracn.utils.AppUtils.getThemeColors().getPressedBackgroundColor());
		} else if ((event.getAction() == MotionEvent.ACTION_UP)
				|| (event.getAction() == MotionEvent.ACTION_CANCEL)) {
			r.setBackgroundColor(0);
		}
		return false;
	}
}
