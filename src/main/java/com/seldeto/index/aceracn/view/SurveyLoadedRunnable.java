/*
 * Applies the result of SurveyLoadThread on the handler's thread: it stops the reload animation,
 * clears isReloading and shows exactly one of three views.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;
import android.view.View;

class SurveyLoadedRunnable
	implements Runnable
{

	final SurveyLoadThread task;

	SurveyLoadedRunnable(SurveyLoadThread surveyloadthread)
	{
		super();
		task = surveyloadthread;
	}

	public void run()
	{
		task.activity.reloadButton.clearAnimation();
		task.activity.isReloading = false;
		// With no network, the offline view is shown. With a network but no link, the no-data view
		// is shown. Otherwise the web view is set up and the content is shown.
		if(!task.activity.isPageLoaded)
		{
			task.activity.noNetworkView.setVisibility(View.VISIBLE);
			task.activity.contentLayout.setVisibility(View.GONE);
			task.activity.noDataView.setVisibility(View.GONE);
		} else
		if(!task.activity.isErrorShown)
		{
			task.activity.noDataView.setVisibility(View.VISIBLE);
			task.activity.noNetworkView.setVisibility(View.GONE);
			task.activity.contentLayout.setVisibility(View.GONE);
		} else
		{
			task.activity.setupWebView();
			Log.e(IndexSurveyActivity.TAG, "set web view finish");
			task.activity.contentLayout.setVisibility(View.VISIBLE);
			task.activity.noDataView.setVisibility(View.GONE);
			task.activity.noNetworkView.setVisibility(View.GONE);
		}
	}
}
