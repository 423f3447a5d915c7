/*
 * Click handler that closes the slide cover when it is open; if the cover is already closed, the
 * click does nothing.
 */
package com.seldeto.index.aceracn;

import android.view.View;
import android.view.View.OnClickListener;

class PanelClickListener implements OnClickListener
{
	final IndexMainActivity activity;
	
	PanelClickListener(IndexMainActivity activity) 
	{
	    this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		if(activity.slideCover.isOpened())
			activity.slideCover.toggle();
	}

}
