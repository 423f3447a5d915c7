/*
 * Tints an image button on the detail screen. Touch down applies the theme's pressed icon color,
 * and release or cancel puts back the normal icon color.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.seldeto.index.aceracn.utils.AppUtils;

class DetailImageButtonTouchListener implements View.OnTouchListener {
	final IndexMemberOpinionDetailActivity activity;

	DetailImageButtonTouchListener(IndexMemberOpinionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast requires that this listener is attached only to an ImageButton.
		ImageButton ib = (ImageButton) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			ib.setColorFilter(AppUtils.getThemeColors().getPressedIconColor());
		} else if ((event.getAction() == MotionEvent.ACTION_UP)
				|| (event.getAction() == MotionEvent.ACTION_CANCEL)) {
			ib.setColorFilter(AppUtils.getThemeColors().getIconColor());
		}
		// Returning false keeps the button's own click handling working.
		return false;
	}
}
