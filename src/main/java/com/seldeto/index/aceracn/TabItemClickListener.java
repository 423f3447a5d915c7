/*
 * Grid item handler on the init path that switches to the chosen tab, reports the chosen screen to
 * analytics and closes the menu dialog.
 */
package com.seldeto.index.aceracn;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.menu.PluginInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

class TabItemClickListener implements OnItemClickListener
{
	final InitUiRunnable parent;
	
	TabItemClickListener(InitUiRunnable parent) 
	{
	    this.parent = parent;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int tabIndexSelect,
			long arg3) 
	{
		AppUtils.performClickFeedback(parent.parent.activity.mainActivity);
        // Selecting the tab that is already current skips the switch, but it is still tracked and
        // still dismisses the dialog.
        if (parent.parent.activity.tabIndex != tabIndexSelect)
        {
            // The enabled state moves with the selection: going from tab 1 to tab 3 enables item 3
            // and disables item 1.
            IndexMainActivity.menuItems.get(tabIndexSelect).setEnabled(true);
            IndexMainActivity.menuItems.get(parent.parent.activity.tabIndex).setEnabled(false);
            parent.parent.activity.tabHost.setCurrentTab(tabIndexSelect);
        }
        //track launch screen of an activity
        PluginInfo selectedTab = IndexMainActivity.menuItems.get(tabIndexSelect); 
        // The screen name joins the key and the display name with a hyphen, so key News and name
        // Latest give News-Latest.
        AnalyticsTracker.sendScreen(selectedTab.getKey() + "-" + selectedTab.getDisplayName());
        parent.parent.activity.menuDialog.dismiss();
	}

}
