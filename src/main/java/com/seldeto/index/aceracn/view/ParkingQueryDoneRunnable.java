/*
 * Runs on the activity's handler after a parking availability query ends. It stops the reload
 * animation, clears the pending flag so refresh works again, and shows the current availableCar
 * value.
 */
package com.seldeto.index.aceracn.view;

class ParkingQueryDoneRunnable implements Runnable {
	final QueryParkingAvailabilityThread owner;

	ParkingQueryDoneRunnable(QueryParkingAvailabilityThread owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.reloadButton.clearAnimation();

		owner.activity.pending = false;

		owner.activity.setAvailableCarText(owner.activity.availableCar);
	}
}
