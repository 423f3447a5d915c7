/*
 * Handles the survey screen's back button: plays the app's click feedback on the screen's
 * activity, then performs a normal back press.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class BackClickListener2
	implements android.view.View.OnClickListener
{

	final IndexSurveyActivity activity;

	BackClickListener2(IndexSurveyActivity indexsurveyactivity)
	{
		super();
		activity = indexsurveyactivity;
	}

	public void onClick(View view)
	{
		AppUtils.performClickFeedback(activity.activity);
		activity.activity.onBackPressed();
	}
}
