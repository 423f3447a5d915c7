/*
 * Highlights a tapped row layout on the detail screen: touch down paints the theme's pressed
 * background color, and release or cancel makes it transparent again.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class DetailLayoutTouchListener2 implements View.OnTouchListener {
	final IndexMemberOpinionDetailActivity activity;

	DetailLayoutTouchListener2(IndexMemberOpinionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		RelativeLayout l = (RelativeLayout) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			l.setBackgroundColor(AppUtils.getThemeColors().getPressedBackgroundColor());
		} else if ((event.getAction() == MotionEvent.ACTION_UP)
				|| (event.getAction() == MotionEvent.ACTION_CANCEL)) {
			// Transparent is used rather than a saved color, so a background the layout had before
			// the touch is not restored.
			l.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		}
		// False leaves the event to the layout's click handling.
		return false;
	}
}
