/*
 * Re-enables the activity's parking button and restores its theme icon tint; it does nothing while
 * that button is null.
 */
package com.seldeto.index.aceracn.view;

class RestoreButtonRunnable implements Runnable {
	final ParkingMapLoader holder;

	RestoreButtonRunnable(ParkingMapLoader holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		if (holder.activity.parkingButton != null) {
			holder.activity.parkingButton.setClickable(true);
			holder.activity.parkingButton
					.setColorFilter(com.seldeto.index.aceracn.utils.AppUtils.getThemeColors().getIconColor());
		}
	}
}
