/*
 * Click handler that gives click feedback through the activity's inner activity object, then
 * switches the home page to the tab name fixed when the listener was built.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class HomeCategoryClickListener2 implements View.OnClickListener {
	final IndexHomePageActivity activity;
	private final String target;

	HomeCategoryClickListener2(IndexHomePageActivity activity,String tab) {
		this.activity = activity;
		this.target = tab;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(this.activity.activity);
		this.activity.switchTab(this.target);
	}
}
