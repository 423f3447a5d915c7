/*
 * Hides the balloon and starts IndexParkingLocationActivity as a child of
 * IndexProfileActivityStack, passing the overlay's current DetailInfo as string extras.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * setup the parking info click action, open a new activity to show parking info
 */
class ParkingInfoClickListener implements View.OnClickListener {
	final ParkingLocationOverlay overlay;

	ParkingInfoClickListener(ParkingLocationOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClick(View view) {
		
		
		AppUtils.performClickFeedback(this.overlay.activity);
		// Hide the balloon first so it is not left open behind the child activity.
		this.overlay.activity.parkingBalloonView.setVisibility(View.GONE);

		Intent intent = new Intent(this.overlay.activity,
				IndexParkingLocationActivity.class);
		// Each extra is read from the DetailInfo the overlay holds at click time, so a later
		// setParking changes what a following click sends.
		Bundle bundle = new Bundle();
		// Marks that the request comes from the profile location screen.
		bundle.putString("Pass", "ProfileLocation");
		bundle.putString("Name", this.overlay.parking.getTitle());
		bundle.putString("Address", this.overlay.parking.getDescription());
		bundle.putString("AvailableCar", this.overlay.parking.getAuthor());
		bundle.putString("PlCounty", this.overlay.parking.getDate());
		bundle.putString("Id", this.overlay.parking.getCategory());
		bundle.putString("Lat", this.overlay.parking.getSize());
		bundle.putString("Lng", this.overlay.parking.getLanguage());
		bundle.putString("ServiceTime", this.overlay.parking.getSubtitle());
		bundle.putString("Summary", this.overlay.parking.getExtra());
		bundle.putString("TotalCar", this.overlay.parking.getDuration());
		bundle.putString("Payex", this.overlay.parking.getPrice());
		bundle.putString("Tel", this.overlay.parking.getRating());
		intent.putExtras(bundle);

		// The string names this child within the activity stack.
		IndexProfileActivityStack.getInstance().startChildActivity(
				"ProfileLocationIndexParkingLocationActivity", intent);
	}
}
