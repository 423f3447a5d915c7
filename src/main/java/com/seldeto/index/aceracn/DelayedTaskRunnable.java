/*
 * Posted task that asks the activity's cover controller to update when it runs.
 */
package com.seldeto.index.aceracn;

class DelayedTaskRunnable implements Runnable
{
	final IndexMainActivity activity;
	
	DelayedTaskRunnable(IndexMainActivity activity) 
	{
        this.activity = activity;
    }
	
	@Override
	public void run() {
		activity.coverController.update();
	}

}
