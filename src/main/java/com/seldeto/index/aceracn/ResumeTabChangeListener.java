/*
 * Keeps the activity's tabIndex equal to the tab host's current tab after each change on the
 * resume path; the tab id argument is ignored.
 */
package com.seldeto.index.aceracn;

import android.widget.TabHost.OnTabChangeListener;

class ResumeTabChangeListener implements OnTabChangeListener
{
	final ResumeUiRunnable parent;
	
	ResumeTabChangeListener(ResumeUiRunnable parent) 
	{
	    this.parent = parent;
	}
	
	@Override
	public void onTabChanged(String arg0) {
		int tabTemp = parent.parent.activity.tabHost.getCurrentTab();
        parent.parent.activity.tabIndex = tabTemp;
	}

}
