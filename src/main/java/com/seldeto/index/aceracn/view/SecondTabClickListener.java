/*
 * Switches the modify screen to the password tab: the password tab button is highlighted and its
 * panels shown, while the data tab button is dimmed and the data panels hidden.
 * FirstTabClickListener sets the same eight views to the opposite states, so whichever ran last
 * decides what is shown.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class SecondTabClickListener implements View.OnClickListener {
	final IndexMemberModifyActivity activity;
	
	SecondTabClickListener(IndexMemberModifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The keyboard is hidden first, since the focused field may be on the panel being hidden.
		AppUtils.hideKeyboard(activity.activity);
		activity.passwordModifyButton.setTextColor(activity.activity.getResources().getColor(R.color.white));
		activity.passwordModifyButton.setBackgroundResource(R.drawable.stroke_roundcorner_vip_modify_tab_bg);
		activity.passwordView.setVisibility(View.VISIBLE);
		activity.dataModifyButton.setTextColor(activity.activity.getResources().getColor(R.color.button_gray2));
		activity.dataModifyButton.setBackgroundColor(Color.TRANSPARENT);
		activity.dataView.setVisibility(View.GONE);
		activity.contentLayout.setVisibility(View.GONE);
		activity.passwordContent.setVisibility(View.VISIBLE);
	}
}
