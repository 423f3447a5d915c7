/*
 * Touch listener that paints a RelativeLayout row in the theme's pressed color while a finger is
 * down.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class IntroTouchHighlightListener implements View.OnTouchListener {
	final IndexIntroActivity activity;

	IntroTouchHighlightListener(IndexIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		RelativeLayout layout = ((RelativeLayout) v);
		// Action 0 is ACTION_DOWN; 1 (ACTION_UP) and 3 (ACTION_CANCEL) reset the background to
		// transparent, and moves leave it as is.
		if (event.getAction() == 0) {
			layout.setBackgroundColor(AppUtils.getThemeColors().getPressedColor());
		} else if ((event.getAction() == 1)
				|| (event.getAction() == 3)) {
			layout.setBackgroundColor(0);
		}
		// Returning false leaves the event unconsumed, so the view's click handling still runs.
		return false;
	}
}
