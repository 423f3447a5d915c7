/*
 * Loads menu items and push setup off the UI thread, then posts InitUiRunnable to the handler to
 * build the views.
 */
package com.seldeto.index.aceracn;

class InitThread extends Thread
{
	final IndexMainActivity activity;
	
	InitThread(IndexMainActivity activity) 
	{
        this.activity = activity;
    }
	
	@Override
	public void run() 
	{
		activity.loadMenuItems();
		activity.setupPushNotification();
		activity.handler.post(new InitUiRunnable(this));
	}

}
