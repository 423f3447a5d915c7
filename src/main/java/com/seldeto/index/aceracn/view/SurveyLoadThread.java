/*
 * Checks the network and reads the survey link off the UI thread, stores both results on the
 * activity, then posts SurveyLoadedRunnable to the activity's handler.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.utils.AppUtils;

class SurveyLoadThread extends Thread
{

	final IndexSurveyActivity activity;

	SurveyLoadThread(IndexSurveyActivity indexsurveyactivity)
	{
		super();
		activity = indexsurveyactivity;
	}

	public void run()
	{
		activity.isReloading = true;
		activity.isPageLoaded = AppUtils.isNetworkAvailable();
		if(activity.isPageLoaded)
		{
			// The setting key is functionCode plus "XMLLink". A non-empty link sets isErrorShown,
			// which later selects the web view.
			activity.url = AppUtils.getSetting((new StringBuilder(String.valueOf(activity.functionCode))).append("XMLLink").toString());
			if(!activity.url.equals(""))
				activity.isErrorShown = true;
		}
		activity.handler.post(new SurveyLoadedRunnable(this));
	}
}
