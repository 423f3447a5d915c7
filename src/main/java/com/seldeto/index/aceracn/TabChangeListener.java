/*
 * Tracks tab switches on the init path: it updates whether the user is away from the homepage and
 * refreshes the grid menu.
 */
package com.seldeto.index.aceracn;

import android.widget.TabHost.OnTabChangeListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class TabChangeListener implements OnTabChangeListener
{
	final InitUiRunnable parent;
	
	TabChangeListener(InitUiRunnable parent) 
	{
	    this.parent = parent;
	}
	
	@Override
	public void onTabChanged(String arg0) {
		int tabTemp = parent.parent.activity.tabHost.getCurrentTab();
        
        // With a homepage, arriving at tab 0 clears the away flag and leaving tab 0 sets it; so 0
        // to 2 sets it, 2 to 0 clears it, and 1 to 2 leaves it.
        if( tabTemp == 0 && AppUtils.hasHomepage())
        {
        	AppUtils.setAwayFromHomepage(false);
        }
        else if ((parent.parent.activity.tabIndex == 0 && AppUtils.hasHomepage()))
        {
        	AppUtils.setAwayFromHomepage(true);
        }

        // tabIndex is updated only after the check above, because that check reads the previous
        // tab.
        parent.parent.activity.tabIndex = tabTemp;
        parent.parent.activity.walkthroughPanel.notifyDataSetChanged();
	}

}
