/*
 * Press highlight for a RelativeLayout row on the push-history screen. It uses the theme's
 * highlight color on ACTION_DOWN and goes back to transparent when the gesture ends or is
 * cancelled.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class ThemeHighlightTouchListener implements OnTouchListener {
	final IndexSetupHistoryPushActivity activity;

	ThemeHighlightTouchListener(final IndexSetupHistoryPushActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		final RelativeLayout layout = (RelativeLayout) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The highlight color is read from AppUtils on each press, so the current theme always
			// applies.
			layout.setBackgroundColor(AppUtils.getThemeColors()
					.getHighlightColor());
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			layout.setBackgroundColor(Color.TRANSPARENT);
		}

		// The touch is not consumed, so the row's click listener still fires.
		return false;
	}

}
