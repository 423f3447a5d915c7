/*
 * Runs through the activity's handler after a parking query. It writes the availability label
 * followed by the spot's stored count into the given text view, for example the label and then
 * "12".
 */
package com.seldeto.index.aceracn.view;

import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.DetailInfo;

class ParkingResultRunnable implements Runnable {
	final ParkingQueryThread task;
	private final DetailInfo parking;
	private final TextView availableText;

	ParkingResultRunnable(ParkingQueryThread task, DetailInfo aParking, TextView aAvailableText) {
		this.task = task;
		this.parking = aParking;
		this.availableText = aAvailableText;
	}

	@Override
	public void run() {
		StringBuilder builder = new StringBuilder();
		builder.append(
				task.activity.self.getResources().getString(
						R.string.map_parking_car_available)).append(
				parking.getAuthor());
		availableText.setText(builder.toString());
	}
}
