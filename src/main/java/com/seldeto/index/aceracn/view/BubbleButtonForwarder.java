/*
 * Lets a tap on the info area of the parking balloon act like a tap on its info button, after
 * giving click feedback.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.utils.AppUtils;

class BubbleButtonForwarder implements android.view.View.OnClickListener {

	BubbleButtonForwarder(MapParkingOverlay overlay, Button button) {
		this.overlay = overlay;
		buttonLaunchInfo = button;
	}

	public void onClick(View v) {
		AppUtils.performClickFeedback(overlay.activity);
		// performClick runs the button's own listener.
		buttonLaunchInfo.performClick();
	}

	final MapParkingOverlay overlay;
	private final Button buttonLaunchInfo;
}
