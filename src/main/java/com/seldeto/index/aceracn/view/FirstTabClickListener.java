/*
 * Switches the modify screen to its data tab: the data tab button is highlighted and its panels
 * shown, while the password tab button is dimmed and its panels hidden. SecondTabClickListener
 * sets the same eight views to the opposite states.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Color;
import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class FirstTabClickListener implements View.OnClickListener {
	final IndexMemberModifyActivity activity;
	
	FirstTabClickListener(IndexMemberModifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The keyboard is hidden first, since the field being typed into may be on the panel about
		// to be hidden.
		AppUtils.hideKeyboard(activity.activity);
		activity.dataModifyButton.setTextColor(activity.activity.getResources().getColor(R.color.white));
		activity.dataModifyButton.setBackgroundResource(R.drawable.stroke_roundcorner_vip_modify_tab_bg);
		activity.dataView.setVisibility(View.VISIBLE);
		activity.passwordModifyButton.setTextColor(activity.activity.getResources().getColor(R.color.button_gray2));
		activity.passwordModifyButton.setBackgroundColor(Color.TRANSPARENT);
		activity.passwordView.setVisibility(View.GONE);
		activity.contentLayout.setVisibility(View.VISIBLE);	
		activity.passwordContent.setVisibility(View.GONE);
	}
}
