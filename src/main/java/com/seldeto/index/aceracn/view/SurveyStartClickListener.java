/*
 * Starts a survey reload on tap, with click feedback and a spinning reload button.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class SurveyStartClickListener
	implements android.view.View.OnClickListener
{

	final IndexSurveyActivity activity;

	SurveyStartClickListener(IndexSurveyActivity indexsurveyactivity)
	{
		super();
		activity = indexsurveyactivity;
	}

	public void onClick(View view)
	{
		// isReloading is cleared by SurveyLoadedRunnable, so taps during a load are ignored.
		if(!activity.isReloading)
		{
			AppUtils.refreshFeedback(activity.activity);
			activity.startReloadAnimation();
			activity.startPageLoad();
		}
	}
}
