/*
 * Runs on the map activity's handler once ParkingAvailabilityLoader finishes, and writes the
 * available-car label followed by the member's author value into the given TextView.
 */
package com.seldeto.index.aceracn.view;

import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.DetailInfo;

class AvailabilityTextUpdater implements Runnable {
	final ParkingAvailabilityLoader loader;
	private final DetailInfo member;
	private final TextView view;

	AvailabilityTextUpdater(final ParkingAvailabilityLoader loader,
			final DetailInfo member, final TextView view) {
		this.loader = loader;
		this.member = member;
		this.view = view;
	}

	public void run() {
		StringBuilder sb = new StringBuilder();
		// The author field holds the availablecar value, which the loader either refreshed or left
		// as the list load set it.
		sb.append(
				loader.activity.activity.getResources().getString(
						R.string.map_parking_car_available)).append(
				member.getAuthor());
		view.setText(sb.toString());
	}
}
