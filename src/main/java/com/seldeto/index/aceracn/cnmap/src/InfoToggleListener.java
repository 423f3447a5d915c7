/*
 * Toggles the activity's info panel on each click, keeping the infoHidden flag, the button icon
 * and the infoLayout visibility in step.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class InfoToggleListener implements View.OnClickListener {
	
	final IndexMapLocationBaiduActivity activity;
	
	InfoToggleListener(IndexMapLocationBaiduActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		AppUtils.performClickFeedback(activity.activity);
		
		// When the panel is hidden, show it and switch the icon to navigation_btn_remove01;
		// otherwise hide it with GONE, so it takes no layout space, and show
		// navigation_btn_info01.
		if (activity.infoHidden) {
			
			activity.infoButton
					.setImageResource(R.drawable.navigation_btn_remove01);
			activity.infoHidden = false;
			activity.infoLayout.setVisibility(View.VISIBLE);
			
		} else {
			
			activity.infoButton
					.setImageResource(R.drawable.navigation_btn_info01);
			activity.infoHidden = true;
			activity.infoLayout.setVisibility(View.GONE);
		}			
	}
}
