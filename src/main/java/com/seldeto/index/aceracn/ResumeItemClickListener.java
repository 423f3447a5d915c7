/*
 * Grid item handler on the resume path that switches to the chosen tab and then closes the menu
 * dialog.
 */
package com.seldeto.index.aceracn;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class ResumeItemClickListener implements OnItemClickListener
{
	final ResumeUiRunnable parent;
	
	ResumeItemClickListener(ResumeUiRunnable parent) 
	{
	    this.parent = parent;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int tabIndexSelect,
			long arg3) 
	{
		AppUtils.performClickFeedback(parent.parent.activity.mainActivity);
		// The grid position is used directly as the tab index; picking the current tab changes
		// nothing but still dismisses the dialog.
		if (parent.parent.activity.tabIndex != tabIndexSelect)
        {
            // The enabled state moves with the selection: going from tab 2 to tab 4 enables item 4
            // and disables item 2.
            IndexMainActivity.menuItems.get(tabIndexSelect).setEnabled(true);
            IndexMainActivity.menuItems.get(parent.parent.activity.tabIndex).setEnabled(false);
            parent.parent.activity.tabHost.setCurrentTab(tabIndexSelect);
        }
		parent.parent.activity.menuDialog.dismiss();
	}

}
