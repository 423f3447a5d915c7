/*
 * Runs on the handler after WalkthroughPageLoader finishes and asks the activity to show the
 * loaded walkthrough pages.
 */
package com.seldeto.index.aceracn.view;

class WalkthroughLoadNotifier
    implements Runnable
{
	final WalkthroughPageLoader loader;
    
    WalkthroughLoadNotifier(WalkthroughPageLoader walkthroughpageloader)
    {
    	loader = walkthroughpageloader;
    }

    public void run()
    {
        loader.activity.showWalkthroughs();
    }
}
