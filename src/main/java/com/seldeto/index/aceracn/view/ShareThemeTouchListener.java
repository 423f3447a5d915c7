/*
 * Press highlight for a RelativeLayout row on the share screen. ACTION_DOWN fills it with the
 * theme's highlight color from AppUtils.getThemeColors, and ACTION_UP or ACTION_CANCEL resets it
 * to transparent.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

class ShareThemeTouchListener implements OnTouchListener {
	final IndexShareActivity activity;

	ShareThemeTouchListener(final IndexShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		final RelativeLayout layout = (RelativeLayout) v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The color is looked up on every press, so a theme change applies without rebuilding
			// the listener.
			layout.setBackgroundColor(AppUtils.getThemeColors()
					.getHighlightColor());
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			layout.setBackgroundColor(Color.TRANSPARENT);
		}

		// Returning false lets the row's click handling run.
		return false;
	}

}
