/*
 * Toggles the activity's location info panel on each tap. It flips the shared infoHidden flag,
 * swaps the button between the remove and info icons, and reapplies the tint passed in.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;

class NavigationToggleClickListener implements View.OnClickListener {

	final IndexProfileLocationActivity activity;
	private final int color;

	NavigationToggleClickListener(IndexProfileLocationActivity activity, int aColor) {
		this.activity = activity;
		this.color = aColor;
	}

	@Override
	public void onClick(View v) {
		com.seldeto.index.aceracn.utils.AppUtils.performClickFeedback(activity.self);
		// toggle the visibility of the location info panel
		if (activity.infoHidden) {
			activity.infoButton.setImageResource(R.drawable.navigation_btn_remove01);
			// The tint is reapplied after each icon change so both icons share the given colour.
			activity.infoButton.setColorFilter(color);
			activity.infoHidden = false;
			activity.infoLayout.setVisibility(View.VISIBLE);
		} else {
			activity.infoButton.setImageResource(R.drawable.navigation_btn_info01);
			activity.infoButton.setColorFilter(color);
			activity.infoHidden = true;
			activity.infoLayout.setVisibility(View.GONE);
		}
	}
}
