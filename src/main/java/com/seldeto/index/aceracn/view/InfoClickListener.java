/*
 * Closes the parking balloon and opens IndexParkingLocationActivity as a child of the map activity
 * stack, copying every field of the overlay's parking record into string extras.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class InfoClickListener implements android.view.View.OnClickListener {

	InfoClickListener(MapParkingOverlay overlay) {
		this.overlay = overlay;
	}

	public void onClick(View v) {
		AppUtils.performClickFeedback(overlay.activity);
		overlay.activity.parkingBalloonView.setVisibility(View.GONE);
		Intent queryParking = new Intent(overlay.activity, IndexParkingLocationActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("Pass", "MapLocation");
		// overlay.parking is read when the tap happens, so it holds whatever setParking stored
		// last; the overlay hides the info button while that record is null.
		bundle.putString("Name", overlay.parking.getName());
		bundle.putString("Address", overlay.parking.getAddress());
		bundle.putString("AvailableCar", overlay.parking.getAvailableCar());
		bundle.putString("PlCounty", overlay.parking.getCounty());
		bundle.putString("Id", overlay.parking.getId());
		bundle.putString("Lat", overlay.parking.getLat());
		bundle.putString("Lng", overlay.parking.getLng());
		bundle.putString("ServiceTime", overlay.parking.getServiceTime());
		bundle.putString("Summary", overlay.parking.getSummary());
		bundle.putString("TotalCar", overlay.parking.getTotalCar());
		bundle.putString("Payex", overlay.parking.getPayex());
		bundle.putString("Tel", overlay.parking.getTel());
		queryParking.putExtras(bundle);
		// The first argument is the name under which the stack starts this child.
		IndexMapActivityStack.getInstance().startChildActivity("MapLocationIndexParkingLocationActivity",
				queryParking);
	}

	final MapParkingOverlay overlay;
}
