/*
 * AdvancedSearchLoader posts this when parsing ends. On the handler's thread it builds the
 * activity's item views, then hides the progress bar.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

class LoadCompleteRunnable implements Runnable
{
	final AdvancedSearchLoader loader;

	LoadCompleteRunnable(AdvancedSearchLoader loader)
	{
	    super();
	    this.loader = loader;
	}

	@Override
	public void run()
	{
		this.loader.activity.buildItemViews();
		this.loader.activity.progressBar.setVisibility(View.GONE);
	}
}
