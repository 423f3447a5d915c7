/*
 * Toggles the map screen's info panel and its button icon on each click. The activity's mapReady
 * flag holds the state, where true means the panel is hidden.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class InfoToggleClickListener implements View.OnClickListener {
	final IndexMapLocationActivity activity;

	InfoToggleClickListener(final IndexMapLocationActivity activity) {
		this.activity = activity;
	}

	public void onClick(final View v) {
		AppUtils.performClickFeedback(activity.activity);
		// Showing the panel swaps in the remove icon and clears mapReady; hiding it restores the
		// info icon and sets mapReady again.
		if (activity.mapReady) {
			activity.infoButton
					.setImageResource(R.drawable.navigation_btn_remove01);
			activity.mapReady = false;
			activity.infoLayout.setVisibility(View.VISIBLE);
		} else {
			activity.infoButton
					.setImageResource(R.drawable.navigation_btn_info01);
			activity.mapReady = true;
			activity.infoLayout.setVisibility(View.GONE);
		}
	}
}
