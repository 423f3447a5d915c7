/*
 * Shows the survey screen's progress dialog on every page-load progress update and dismisses it
 * through DismissProgressRunnable when progress reaches 100.
 */
package com.seldeto.index.aceracn.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SurveyChromeClient extends WebChromeClient
{


	final IndexSurveyActivity activity;

	SurveyChromeClient(IndexSurveyActivity indexsurveyactivity)
	{
		super();
		activity = indexsurveyactivity;
	}

	public void onProgressChanged(WebView webview, int i)
	{
		activity.progressDialog.show();
		if(i == 100)
			activity.runOnUiThread(new DismissProgressRunnable(this));
		super.onProgressChanged(webview, i);
	}
}
