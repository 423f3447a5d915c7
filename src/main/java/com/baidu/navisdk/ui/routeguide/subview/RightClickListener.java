/*
 * Click handler for the pick panel's right button; every click calls panel.handlePendingPick()
 * once, whichever view fired it.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

/**
 * The pick panel's right button confirms the picked point.
 */
class RightClickListener implements View.OnClickListener {

	final RoutePickPanel panel;

	RightClickListener(RoutePickPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.handlePendingPick();
	}
}
