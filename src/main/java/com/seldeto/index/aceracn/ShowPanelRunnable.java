/*
 * Posted task that toggles the slide cover's open state when it runs.
 */
package com.seldeto.index.aceracn;

class ShowPanelRunnable implements Runnable
{
	final IndexMainActivity activity;
	
	ShowPanelRunnable(IndexMainActivity activity) 
	{
        this.activity = activity;
    }

	@Override
	public void run()
	{
		activity.slideCover.toggle();
	}

}
