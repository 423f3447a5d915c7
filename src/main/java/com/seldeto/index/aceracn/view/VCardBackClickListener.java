/*
 * Handles the vCard screen's back button: plays the app's click feedback on the screen's activity,
 * then performs a normal back press.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class VCardBackClickListener
	implements android.view.View.OnClickListener
{

	final IndexVCardActivity activity;

	VCardBackClickListener(IndexVCardActivity indexvcardactivity)
	{
		super();
		activity = indexvcardactivity;
	}

	public void onClick(View view)
	{
		AppUtils.performClickFeedback(activity.activity);
		activity.activity.onBackPressed();
	}
}
