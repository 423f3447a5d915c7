/*
 * Keeps every link the survey page opens inside the WebView, because returning false from
 * shouldOverrideUrlLoading lets the WebView load the link itself.
 */
package com.seldeto.index.aceracn.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SurveyWebViewClient extends WebViewClient
{

	final IndexSurveyActivity activity;

	SurveyWebViewClient(IndexSurveyActivity indexsurveyactivity)
	{
		super();
		activity = indexsurveyactivity;
	}

	public boolean shouldOverrideUrlLoading(WebView webview, String s)
	{
		return false;
	}
}
