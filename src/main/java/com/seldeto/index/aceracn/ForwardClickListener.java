/*
 * Forwards clicks on the wider menu button area to the menu button, so the button's own click
 * listener runs.
 */
package com.seldeto.index.aceracn;

import android.view.View;
import android.view.View.OnClickListener;

class ForwardClickListener implements OnClickListener
{
	final InitUiRunnable parent;
	
	ForwardClickListener(InitUiRunnable parent) 
	{
        this.parent = parent;
    }
	
	@Override
	public void onClick(View arg0) 
	{
        parent.parent.activity.menuButtons.performClick();
	}

}
