/*
 * Sets module colors, reloads menu items and push setup off the UI thread, then posts
 * ResumeUiRunnable to the handler to rebuild the UI.
 */
package com.seldeto.index.aceracn;

class ResumeThread extends Thread
{
	final IndexMainActivity activity;
	
	ResumeThread(IndexMainActivity activity) 
	{
        this.activity = activity;
    }
	
	@Override
	public void run() 
	{
		activity.setupModuleColors();
		activity.loadMenuItems();
		activity.setupPushNotification();
		activity.handler.post(new ResumeUiRunnable(this));
	}

}
