/*
 * Button handler for the exit dialog that gives click feedback, dismisses the dialog and finishes
 * the main activity.
 */
package com.seldeto.index.aceracn;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class ExitDialogClickListener implements OnClickListener
{
	final IndexMainActivity activity;
	private final AlertDialog dialog;
	
	ExitDialogClickListener(IndexMainActivity activity, AlertDialog alertDialog)
	{
		this.activity = activity;
		dialog = alertDialog;
	}

	@Override
	public void onClick(View v)
	{
		AppUtils.performClickFeedback(activity.mainActivity);
        // The dialog is dismissed before finish, so its window closes before the activity that
        // owns it goes away.
        dialog.dismiss();        	
        activity.mainActivity.finish();
	}

}
