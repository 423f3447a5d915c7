/*
 * Runs when a navigation-mode radio button is picked. It first requires the GPS provider and a
 * network, showing a dialog and stopping if either is missing, then acts on the chosen button.
 * Target moves the camera to the destination, current either starts locating or moves to the
 * stored bounds point, all zooms to the bounds, and any other button opens the direction dialog.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class NavigationModeListener implements RadioGroup.OnCheckedChangeListener {

	final IndexMapLocationBaiduActivity activity;
	
	NavigationModeListener(IndexMapLocationBaiduActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		if (!activity.locationManager
				.isProviderEnabled("gps")) {
			
			AppUtils.showGpsDisabledDialog(activity.activity,
					activity.activity.getParent());
			
		} else if (!AppUtils.isNetworkAvailable()) {
			
			AppUtils.showNetworkUnavailableDialog(activity.activity,
					activity.activity.getParent());
			
		} else {

			RadioButton rb = (RadioButton) group.findViewById(checkedId);
			boolean pass = false;

			// pass = true : searching target result successfully
			// pass = false : searching target result unsuccessfully
			if (rb.isChecked() && rb.equals(activity.targetRadio)) {
				
				activity.moveCamera(activity.latitude,
						activity.longitude);
				
				pass = true;
				
			} else if (rb.isChecked() && rb.equals(activity.currentRadio)) {
				
				if (!activity.locationFound) {					
					activity.startLocation();
					pass = true;
					
				} else {
					
					activity.moveCamera(
							activity.boundsLatitude,
							activity.boundsLongitude);
					
					pass = true;
				}
			
			} else if (rb.isChecked() && rb.equals(activity.allRadio)) {
							
				// A null boundsLatitude means no bounds are stored yet, so neither the zoom nor
				// the directions can run and the failure message follows.
				if (activity.boundsLatitude == null) {
					
					rb.setSelected(false);
					pass = false;
					
				} else {
					
					activity.zoomToBounds();
					pass = true;
				}
			
			} else {
				
				if (activity.boundsLatitude == null) {
					
					rb.setSelected(false);
					pass = false;
					
				} else {
					
					activity.showDirectionDialog();
					pass = true;
				}
			}

			// Every branch except the two null-bounds cases sets pass to true, so only those cases
			// reach the searching-failed dialog.
			if (!pass) {
				
				AppUtils
				.showMessageDialog(activity.activity,
						activity.activity.getParent(),
						activity.activity.getResources().getString(
								R.string.gps_searching_fail));
			}
		}
	}
}
