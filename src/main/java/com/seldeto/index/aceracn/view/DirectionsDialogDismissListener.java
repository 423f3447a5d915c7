/*
 * Cancel-button click handler for the directions dialog that ParkingRadioCheckedListener builds;
 * it plays click feedback through the parking activity, then dismisses that dialog.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class DirectionsDialogDismissListener implements View.OnClickListener {
	private final AlertDialog dialog;
	final ParkingRadioCheckedListener owner;

	DirectionsDialogDismissListener(ParkingRadioCheckedListener owner, AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		AppUtils.performClickFeedback(owner.activity.self);
		dialog.dismiss();
	}
}
