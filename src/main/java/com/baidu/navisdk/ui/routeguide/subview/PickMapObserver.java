/*
 * Map observer that passes single taps on the map to the route pick panel.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.MotionEvent;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.comapi.mapcontrol.BNMapObserver;

/**
 * A single tap on the navigation map picks the point under it.
 */
class PickMapObserver implements BNMapObserver {

	final RoutePickPanel panel;

	PickMapObserver(RoutePickPanel panel) {
		this.panel = panel;
	}

	@Override
	public void update(BNSubject subject, int type, int event, Object arg) {
		// Other event types are dropped, and the instanceof test also turns away a null arg, so
		// handleSingleClick always gets a MotionEvent.
		if (type == TYPE_GESTURE && event == EVENT_CLICKED && arg instanceof MotionEvent) {
			panel.handleSingleClick((MotionEvent) arg);
		}
	}
}
