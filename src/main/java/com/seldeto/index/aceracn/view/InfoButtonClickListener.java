/*
 * Click listener for the layout around the parking balloon's info button that plays click feedback
 * and then forwards the click to the button itself.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.Button;

import com.seldeto.index.aceracn.utils.AppUtils;

class InfoButtonClickListener implements View.OnClickListener {
	final ParkingLocationOverlay overlay;
	private final Button button;

	InfoButtonClickListener(ParkingLocationOverlay overlay, Button button) {
		this.overlay = overlay;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		AppUtils.performClickFeedback(this.overlay.activity);
		// Runs the button's own listener, so both targets act the same.
		this.button.performClick();
	}
}
