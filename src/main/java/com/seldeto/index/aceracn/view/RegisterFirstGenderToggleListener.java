/*
 * Click handler that flips the activity's contactByMail flag and recolors the yes and no labels so
 * the chosen side shows in link blue and the other in gray.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class RegisterFirstGenderToggleListener implements View.OnClickListener {
	RegisterFirstGenderToggleListener(IndexMemberRegisterFirstActivity activity) {
		this.activity = activity;
	}

	final IndexMemberRegisterFirstActivity activity;

	@Override
	public void onClick(View arg0) {
		AppUtils.performClickFeedback(activity.activity);
		// The flag is read later when moving to the second screen, where it becomes the
		// ContactEmailFlag extra Y or N.
		activity.contactByMail = !(activity.contactByMail);
		// Colors follow the flag after the flip, so the labels match the stored state after each
		// click.
		if (activity.contactByMail) {
			activity.toggleYesText.setTextColor(activity.activity.getResources().getColor(R.color.link_blue));
			activity.toggleNoText.setTextColor(activity.activity.getResources().getColor(R.color.button_gray2));
		} else {
			activity.toggleYesText.setTextColor(activity.activity.getResources().getColor(R.color.button_gray2));
			activity.toggleNoText.setTextColor(activity.activity.getResources().getColor(R.color.link_blue));
		}
	}
}
