/*
 * Reacts to a choice in the profile map's radio group, but only after checking that GPS is enabled
 * and the network is available. If either check fails, it shows the matching dialog against the
 * parent activity and does nothing else. Each named radio button maps to one map action on the
 * activity. When an action can't run for lack of a location fix, the searching-failed message is
 * shown instead.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.location.LocationManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class ProfileCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

	final IndexProfileBaiduLocationActivity activity;

	ProfileCheckedChangeListener(IndexProfileBaiduLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		AppUtils.performClickFeedback(activity.activity);
		
		if (!activity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			AppUtils.showGpsDisabledDialog(activity.activity, activity.activity.getParent());
		} else if (!AppUtils.isNetworkAvailable()){
			AppUtils.showNetworkUnavailableDialog(activity.activity, activity.activity.getParent());
		} else {
			RadioButton rb = (RadioButton) group.findViewById(checkedId);
			boolean isChecked = rb.isChecked();
			boolean isFinished = false;
			
			if (isChecked && rb.equals(activity.targetRadio)) {
				activity.moveCamera(activity.latitude, activity.longitude);
				isFinished = true;
			} else if (isChecked && rb.equals(activity.currentRadio)) {
				if (!activity.isOneStore) {
					activity.startLocation();
					isFinished = true;
				} else {
					activity.moveCamera(activity.boundsLatitude, activity.boundsLongitude);
					isFinished = true;
				}
			} else if (isChecked && rb.equals(activity.allRadio)) {
				// boundsLatitude stays null until a fix has been stored, so both the all view and
				// directions need a fix first. Without one, the button is deselected and the
				// failure message below is shown.
				if (activity.boundsLatitude == null) {
					rb.setSelected(false);
				} else {
					activity.zoomToBounds();
					isFinished = true;
				}
			} else {
				if (activity.boundsLatitude == null) {
					rb.setSelected(false);
				} else {
					activity.showDirectionDialog();
					isFinished = true;
				}
			}
			
			if (!isFinished)
				AppUtils.showMessageDialog(activity.activity, activity.activity.getParent(), activity.activity.getResources().getString(R.string.gps_searching_fail));
		}
	}

}
