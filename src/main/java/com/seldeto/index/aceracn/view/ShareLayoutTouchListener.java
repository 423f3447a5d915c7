/*
 * Highlights a RelativeLayout on the share screen while it is touched. It is gray after
 * ACTION_DOWN and transparent after ACTION_UP.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.RelativeLayout;

class ShareLayoutTouchListener implements OnTouchListener {
	final IndexShareActivity activity;

	ShareLayoutTouchListener(final IndexShareActivity activity) {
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

		// The event is left unconsumed so the layout still reports the tap as a click.
		return false;
	}

}
