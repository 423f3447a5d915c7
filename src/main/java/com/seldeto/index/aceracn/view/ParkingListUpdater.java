/*
 * Runs on the map activity's handler after ParkingListLoader and makes the parking button
 * clickable, tinted with the theme accent colour. It does nothing while that button is null.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.utils.AppUtils;

class ParkingListUpdater implements Runnable {
	final ParkingListLoader loader;

	ParkingListUpdater(final ParkingListLoader loader) {
		this.loader = loader;
	}

	public void run() {
		if (loader.activity.parkingButton != null) {
			loader.activity.parkingButton.setClickable(true);
			loader.activity.parkingButton.setColorFilter(AppUtils.getThemeColors()
					.getAccentColor());
		}
	}
}
