/*
 * On click, plays click feedback and then forwards a back press to the activity held in the news
 * activity's activity field.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class NewsBackClickListener implements View.OnClickListener {
	final IndexNewsActivity activity;

	NewsBackClickListener(IndexNewsActivity a) {
		activity = a;
	}

	public void onClick(View v) {
		AppUtils.performClickFeedback(activity.activity);
		activity.activity.onBackPressed();
	}
}
