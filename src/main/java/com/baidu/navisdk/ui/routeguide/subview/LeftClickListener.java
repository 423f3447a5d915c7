/*
 * Click handler that sends the left button to the panel's own back handling,
 * panel.onBackPressed().
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

/**
 * The pick panel's left button leaves picking.
 */
class LeftClickListener implements View.OnClickListener {

	final RoutePickPanel panel;

	LeftClickListener(RoutePickPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.onBackPressed();
	}
}
