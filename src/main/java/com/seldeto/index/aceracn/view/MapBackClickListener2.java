/*
 * Back button of the map location screen: after click feedback it asks the shared
 * IndexMapActivityStack instance to go back.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MapBackClickListener2 implements View.OnClickListener {
	final IndexMapLocationActivity activity;

	MapBackClickListener2(final IndexMapLocationActivity activity) {
		this.activity = activity;
	}

	public void onClick(final View v) {
		AppUtils.performClickFeedback(activity.activity);
		IndexMapActivityStack.getInstance().goBack();
	}
}
