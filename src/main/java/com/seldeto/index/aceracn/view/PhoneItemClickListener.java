/*
 * Shows a link dialog for the tapped phone entry, built from activity.items at the tapped
 * position.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.LocationInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

class PhoneItemClickListener implements AdapterView.OnItemClickListener {

	final IndexShortCutPhoneActivity activity;

	PhoneItemClickListener(IndexShortCutPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		AppUtils.performClickFeedback(activity.activity);

		LocationInfo lInfo = (LocationInfo) activity.items.get(position);
		// The building field already holds the number that PhoneLoaderThread formatted from the
		// whole JSON entry.
		String phoneno = AppUtils.formatPhone(lInfo.getBuilding());

		StringBuilder sb = new StringBuilder();
		// A null or blank state leaves out the parentheses: name "Shanghai" with comment "Service"
		// gives "Shanghai (Service)" above the number, and with an empty comment just "Shanghai".
		if (lInfo.getState() == null || lInfo.getState().trim().equals("")) {

			sb.append(lInfo.getCountry().trim()).append("\n").append(lInfo.getBuilding());
		} else {
			sb.append(lInfo.getCountry().trim()).append(" (").append(lInfo.getState().trim()).append(")").append("\n")
					.append(lInfo.getBuilding());
		}
		
		AppUtils.showLinkDialog(activity.activity, sb.toString(), phoneno);
	}

}
