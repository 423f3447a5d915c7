/*
 * Touch handler for the next-road panel that returns false for every event, so the panel's own
 * onTouchEvent still runs.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the next-road panel are not consumed, so they reach the views below.
 */
class PanelTouchListener implements View.OnTouchListener {

	final NextRoadView view;

	PanelTouchListener(NextRoadView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
