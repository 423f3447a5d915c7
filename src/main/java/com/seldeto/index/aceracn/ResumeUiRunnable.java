/*
 * Rebuilds the main screen on the handler's thread after ResumeThread has reloaded the menu items.
 * It repeats the init coloring, tab creation and grid setup, but with the resume listeners. It
 * does not refill the tab index map, tint the menu button or wire the button area. It then picks
 * the starting tab: the first tab normally, or the setup tab when returning from setup.
 */
package com.seldeto.index.aceracn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView.ScaleType;

import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.IndexSetupActivityStack;
import com.seldeto.index.aceracn.view.MenuGridAdapter;

class ResumeUiRunnable implements Runnable
{
	final ResumeThread parent;
	
	ResumeUiRunnable(ResumeThread parent) 
	{
        this.parent = parent;
    }
	
	@Override
	public void run() 
	{
		parent.activity.titleLayout.setBackgroundColor(AppUtils.getThemeColors().getTitleBackgroundColor());
        parent.activity.centerLayout.setBackgroundColor(AppUtils.getThemeColors().getBackgroundColor());
        parent.activity.tabHost.getTabWidget().setBackgroundColor(parent.activity.getResources().getColor(R.color.black));
        // One tab is added per menu item at its list position, and the AppUtils index map is left
        // unchanged.
        for (int i = 0; i < IndexMainActivity.menuItems.size(); i++)
        {   
        	parent.activity.addTab(IndexMainActivity.menuItems.get(i), i);
        }
        parent.activity.menuButtons.setOnClickListener(new ResumeDialogClickListener(this));
        parent.activity.menuTitle.setBackgroundColor(AppUtils.getThemeColors().getTitleBackgroundColor());
        parent.activity.menuTitle.setTextColor(AppUtils.getThemeColors().getTitleTextColor());
        parent.activity.walkthroughPanel = new MenuGridAdapter(parent.activity.mainActivity , IndexMainActivity.menuItems, parent.activity.displayMetrics);
        parent.activity.gridMenu.setAdapter(parent.activity.walkthroughPanel);
        parent.activity.gridMenu.setNumColumns(3);
        parent.activity.gridMenu.setOnItemClickListener(new ResumeItemClickListener(this));
        parent.activity.tabHost.setOnTabChangedListener(new ResumeTabChangeListener(this));
        parent.activity.tabContent.setVisibility(View.VISIBLE);
        
      //show top background 
        ViewGroup.LayoutParams wineLp = parent.activity.wineImage.getLayoutParams(); 
        // Same sizing as on init, a tenth of the screen height, so 2400 px gives 240 px.
        wineLp.height = parent.activity.displayMetrics.heightPixels/10;
        parent.activity.wineImage.setLayoutParams(wineLp);
        if (AppUtils.topBackgroundPath == null
                || AppUtils.topBackgroundPath.equals(""))
        {
        	parent.activity.wineImage.setVisibility(View.GONE);
        }
        else
        {
	    	parent.activity.wineImage.setVisibility(View.VISIBLE);
	    	parent.activity.wineImage.setImageBitmap(parent.activity.coverConfig.getTopImage());
	    	parent.activity.wineImage.setScaleType(ScaleType.CENTER_CROP);
        }
        
        // The returning-from-setup flag decides which tab is shown first.
        if (!AppUtils.isReturningFromSetup())
            parent.activity.tabHost.setCurrentTab(0);
        else
        {
            // The flag is cleared here, so the next resume starts on tab 0 again unless the flag
            // is set again.
            parent.activity.slideCover.toggle();
            AppUtils.setReturningFromSetup(false);
            parent.activity.tabHost.setCurrentTab(IndexMainActivity.setupTabIndex);
            // With more than one setup activity stacked, popTo is called with the size minus one,
            // so three stacked screens call popTo(2).
            int setupActivitySize = IndexSetupActivityStack.getInstance().size();
            if (setupActivitySize > 1)
                IndexSetupActivityStack.getInstance().popTo(setupActivitySize - 1);
            // The stack's current setup activity gets its push toggle set from the current push
            // setting.
            IndexSetupActivityStack.getInstance().getActivity().setPushToggle(AppUtils.isPushEnabled());
        }
	}

}
