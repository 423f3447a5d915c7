/*
 * Toggles the profile map's info panel. When flagD is true, a click shows infoLayout, switches the
 * button to the remove icon and clears flagD. When it is false, a click hides the panel, restores
 * the info icon and sets flagD. The same color filter, given at construction, is applied in both
 * states.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class ProfileFilterClickListener implements View.OnClickListener {

	final IndexProfileBaiduLocationActivity activity;
	private final int color;

	ProfileFilterClickListener(IndexProfileBaiduLocationActivity activity, int color) {
		this.activity = activity;
		this.color = color;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		
		if (activity.flagD) {
			activity.infoButton.setImageResource(R.drawable.navigation_btn_remove01);
			activity.infoButton.setColorFilter(color);
			activity.flagD = false;
			activity.infoLayout.setVisibility(View.VISIBLE);
		} else {
			activity.infoButton.setImageResource(R.drawable.navigation_btn_info01);
			activity.infoButton.setColorFilter(color);
			activity.flagD = true;
			activity.infoLayout.setVisibility(View.GONE);
		}
	}
	
}
