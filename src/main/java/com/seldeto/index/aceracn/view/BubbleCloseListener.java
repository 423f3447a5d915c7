/*
 * Closes the parking balloon when its body is tapped, giving click feedback through the overlay's
 * activity first; the balloon view belongs to that activity.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class BubbleCloseListener implements android.view.View.OnClickListener {

	BubbleCloseListener(MapParkingOverlay overlay) {
		this.overlay = overlay;
	}

	public void onClick(View v) {
		AppUtils.performClickFeedback(overlay.activity);
		overlay.activity.parkingBalloonView.setVisibility(View.GONE);
	}

	final MapParkingOverlay overlay;
}
