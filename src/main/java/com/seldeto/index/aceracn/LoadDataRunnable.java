/*
 * Task that wraps AppUtils.loadData so that data loading can be posted or run on another thread.
 */
package com.seldeto.index.aceracn;

import com.seldeto.index.aceracn.utils.AppUtils;

class LoadDataRunnable implements Runnable
{
	final IndexMainActivity activity;
	
	LoadDataRunnable(IndexMainActivity activity) 
	{
        this.activity = activity;
    }

	@Override
	public void run()
	{
        AppUtils.loadData();
	}
}
