/*
 * Touch handler for the road-name area that returns false for every event, so the view's own
 * onTouchEvent still runs.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the road-name area are not consumed, so they reach the views below.
 */
class ContentTouchListener implements View.OnTouchListener {

	final NextRoadView view;

	ContentTouchListener(NextRoadView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
