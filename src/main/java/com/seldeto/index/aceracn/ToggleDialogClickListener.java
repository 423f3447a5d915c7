/*
 * Menu button handler on the init path: after click feedback, it cancels the menu dialog if it is
 * showing and shows it otherwise, so each press flips the dialog's visibility.
 */
package com.seldeto.index.aceracn;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class ToggleDialogClickListener implements OnClickListener
{
	final InitUiRunnable parent;
	
	ToggleDialogClickListener(InitUiRunnable parent)
	{
	    this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(parent.parent.activity.mainActivity);
		if(parent.parent.activity.menuDialog.isShowing())
			parent.parent.activity.menuDialog.cancel();
		else
		    parent.parent.activity.menuDialog.show();
	}

}
