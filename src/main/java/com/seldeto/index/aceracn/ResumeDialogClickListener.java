/*
 * Menu button handler on the resume path: after click feedback, it cancels the menu dialog if it
 * is showing, and shows it otherwise.
 */
package com.seldeto.index.aceracn;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class ResumeDialogClickListener implements OnClickListener
{

final ResumeUiRunnable parent;
	
	ResumeDialogClickListener(ResumeUiRunnable parent)
	{
	    this.parent = parent;
	}
	
	@Override
	public void onClick(View arg0) {
		AppUtils.performClickFeedback(parent.parent.activity.mainActivity);
		// Dialog.cancel also fires any cancel listener before dismissing the dialog.
		if(parent.parent.activity.menuDialog.isShowing())
			parent.parent.activity.menuDialog.cancel();
		else
		    parent.parent.activity.menuDialog.show();
	}

}
