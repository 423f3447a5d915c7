/*
 * Runs loadThemes on a background thread, then hides the progress bar and applies the theme styles
 * on the UI thread. The String result is always null.
 */
package com.seldeto.index.aceracn.view;

import android.os.AsyncTask;
import android.view.View;

class VCardLoadTask extends AsyncTask
{


	final IndexVCardActivity activity;

	VCardLoadTask(IndexVCardActivity indexvcardactivity)
	{
		super();
		activity = indexvcardactivity;
	}

	protected String loadData(Object aobj[])
	{
		activity.loadThemes();
		return null;
	}

	protected void showResult(String s)
	{
		super.onPostExecute(s);
		activity.progressBar.setVisibility(View.GONE);
		activity.applyThemeStyles();
	}

	protected Object doInBackground(Object aobj[])
	{
		return loadData(aobj);
	}

	protected void onPostExecute(Object obj)
	{
		showResult((String)obj);
	}
}
