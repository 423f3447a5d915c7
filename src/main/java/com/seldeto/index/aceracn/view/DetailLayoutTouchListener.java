/*
 * Highlights a RelativeLayout row with the theme's pressed background color on touch down and
 * clears it to transparent on touch up or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class DetailLayoutTouchListener implements View.OnTouchListener {

	final IndexMemberDetailActivity activity;

	DetailLayoutTouchListener(IndexMemberDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		RelativeLayout layout = (RelativeLayout) v;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			layout.setBackgroundColor(AppUtils.getThemeColors().getPressedBackgroundColor());
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			layout.setBackgroundColor(Color.TRANSPARENT);
		}

		// False lets the row's own click handling proceed; the cast above requires the view to be
		// a RelativeLayout.
		return false;
	}
}
