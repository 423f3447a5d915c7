/*
 * Flips the activity's contactMailOn flag on each click and recolours the yes and no labels to
 * match, with the active choice in link blue and the other in gray.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class TabToggleListener implements View.OnClickListener {
	final IndexMemberModifyActivity activity;
	
	TabToggleListener(IndexMemberModifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		AppUtils.hideKeyboard(activity.activity);
		// The flag is inverted before the colours are chosen, so the labels show the new state:
		// off, then a click, gives on, with yes in blue.
		activity.contactMailOn = !activity.contactMailOn;
		if(activity.contactMailOn) {
			activity.toggleYesText.setTextColor(activity.activity.getResources().getColor(R.color.link_blue));
			activity.toggleNoText.setTextColor(activity.activity.getResources().getColor(R.color.button_gray2));
		} else {
			activity.toggleYesText.setTextColor(activity.activity.getResources().getColor(R.color.button_gray2));
			activity.toggleNoText.setTextColor(activity.activity.getResources().getColor(R.color.link_blue));
		}
	}
}
