/*
 * Closes the survey screen's progress dialog and is posted to the UI thread once page loading
 * reaches 100.
 */
package com.seldeto.index.aceracn.view;

class DismissProgressRunnable
	implements Runnable
{

	final SurveyChromeClient client;

	DismissProgressRunnable(SurveyChromeClient surveychromeclient)
	{
		super();
		client = surveychromeclient;
	}

	public void run()
	{
		client.activity.progressDialog.dismiss();
	}
}
