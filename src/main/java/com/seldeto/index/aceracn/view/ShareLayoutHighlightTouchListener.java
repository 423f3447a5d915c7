/*
 * Gray-on-press feedback for a RelativeLayout row on the share screen. ACTION_DOWN paints it gray,
 * and ACTION_UP clears it to transparent.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.RelativeLayout;

class ShareLayoutHighlightTouchListener implements OnTouchListener {
	final IndexShareActivity activity;

	ShareLayoutHighlightTouchListener(final IndexShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		RelativeLayout layout;

		layout = (RelativeLayout) v;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			layout.setBackgroundColor(Color.GRAY);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			layout.setBackgroundColor(Color.TRANSPARENT);
		}

		// Not consuming the event lets a click listener on the same layout still fire.
		return false;
	}

}
