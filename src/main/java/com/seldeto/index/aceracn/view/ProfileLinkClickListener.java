package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * Opens the link attached to a playing profile row's caption.
 */
class ProfileLinkClickListener implements View.OnClickListener
{
    final ProfileListAdapter					adapter;
    private final String 						title;
    private final String 						link;
    
    ProfileLinkClickListener(ProfileListAdapter profileListAdapter, String title, String link)
    {
    	this.adapter = profileListAdapter;
    	this.title = title;
    	this.link = link;    	
    }
    
    @Override
    public void onClick( View view )
    {
    	AppUtils.performClickFeedback(adapter.context);
    	// The click sound plays first. The message shows the title and link on two lines, and
    	// the link alone is the target.
    	AppUtils.showLinkDialog(adapter.hostContext, title + "\n" + link, link);
    }
}
