/*
 * Builds the main screen on the handler's thread once InitThread has loaded the menu items. It
 * colors the title, the center area and the tab bar. It adds one tab per menu item and records
 * each item's key-to-index mapping. It then wires the menu button, its surrounding area, the grid
 * menu and tab changes to listeners, which all reach the activity through this runnable's parent.
 * Finally it hides the loading layout, sizes the top image and applies the settings.
 */
package com.seldeto.index.aceracn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.MenuGridAdapter;

class InitUiRunnable implements Runnable
{
	final InitThread parent;
	
	InitUiRunnable(InitThread parent) 
	{
        this.parent = parent;
    }

	@Override
	public void run() 
	{
		parent.activity.titleLayout.setBackgroundColor(AppUtils.getThemeColors().getTitleBackgroundColor());
		parent.activity.centerLayout.setBackgroundColor(AppUtils.getThemeColors().getBackgroundColor());
        parent.activity.tabHost.getTabWidget().setBackgroundColor(parent.activity.getResources().getColor(R.color.black));
        // The tab index equals the list position, so the grid, the tab host and the index map stay
        // aligned; if two items share a key, the map keeps the later index.
        for (int i = 0; i < IndexMainActivity.menuItems.size(); i++)
        {   
        	parent.activity.addTab(IndexMainActivity.menuItems.get(i), i);
        	AppUtils.getTabIndexMap().put(IndexMainActivity.menuItems.get(i).getKey(), i);
        }
        // This needs at least one menu item, since get(0) throws on an empty list; a first item
        // keyed "Homepage" marks the homepage as first.
        if (IndexMainActivity.menuItems.get(0).getKey().equals("Homepage"))
        {
        	AppUtils.setHomepageFirst(true);
        }
        AppUtils.setMenuItems(IndexMainActivity.menuItems);
        parent.activity.menuDivider.setBackgroundColor(AppUtils.getThemeColors().getIconColor());
        parent.activity.menuButtons.setColorFilter(AppUtils.getThemeColors().getIconColor());
        // The button toggles the menu dialog, and the larger range view forwards its clicks and
        // its pressed tint to the button.
        parent.activity.menuButtons.setOnClickListener(new ToggleDialogClickListener(this));
        parent.activity.menuButtons.setOnTouchListener(new ButtonTouchColorListener(this));
        parent.activity.menuButtonsRange.setOnClickListener(new ForwardClickListener(this));
        parent.activity.menuButtonsRange.setOnTouchListener(new ForwardTouchListener(this));
        parent.activity.menuTitle.setBackgroundColor(AppUtils.getThemeColors().getTitleBackgroundColor());
        parent.activity.menuTitle.setTextColor(AppUtils.getThemeColors().getTitleTextColor());
        // The grid adapter uses the same menu list as the tabs, so grid position i selects tab i.
        parent.activity.walkthroughPanel = new MenuGridAdapter(parent.activity.mainActivity , IndexMainActivity.menuItems, parent.activity.displayMetrics);
        parent.activity.gridMenu.setAdapter(parent.activity.walkthroughPanel);
        // With three columns, seven items show as rows of 3, 3 and 1.
        parent.activity.gridMenu.setNumColumns(3);
        parent.activity.gridMenu.setOnItemClickListener(new TabItemClickListener(this));
        parent.activity.tabHost.setOnTabChangedListener(new TabChangeListener(this));
        parent.activity.tabContent.setVisibility(View.VISIBLE);
        // The loading layout is hidden and emptied only after the tabs and listeners are in place.
        RelativeLayout progressLayout  = (RelativeLayout) parent.activity.findViewById(R.id.loading_layout);
        progressLayout.setVisibility(View.GONE);
        progressLayout.removeAllViewsInLayout();
        	
      //show top background 
        ViewGroup.LayoutParams wineLp = parent.activity.wineImage.getLayoutParams(); 
        // The top image is a tenth of the screen height, so 1920 px gives 192 px; integer division
        // drops any remainder.
        wineLp.height = parent.activity.displayMetrics.heightPixels/10;
        parent.activity.wineImage.setLayoutParams(wineLp);
        // A null or empty top background path hides the image; otherwise the cover config's top
        // bitmap fills the view, center-cropped.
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
        
        // Settings are applied as the last step, once the whole screen is built.
        parent.activity.appSettings.apply();
	}

}
