/*
 * Highlights a call list row while it is pressed, using the theme's highlight color, and clears
 * the background to transparent on release or cancel.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;

//點即高亮度
class CallHighlightTouchListener implements OnTouchListener {

	final IndexCallActivity activity;

	CallHighlightTouchListener(IndexCallActivity activity) {

		this.activity = activity;

	}

	public boolean onTouch(View v, MotionEvent event) {

		RelativeLayout itemLayout = (RelativeLayout) v;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			// The color is read from the theme on every touch down rather than stored in the
			// listener.
			itemLayout.setBackgroundColor(AppUtils.getThemeColors()
					.getHighlightColor());

		}

		else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {

			itemLayout.setBackgroundColor(Color.TRANSPARENT);

		}

		// Returning false lets the list still receive the touch, so its item click listener fires.
		return false;

	}

}
