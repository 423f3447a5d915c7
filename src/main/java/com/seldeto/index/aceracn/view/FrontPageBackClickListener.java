/*
 * Handles the back button on the front page screen by hiding the soft keyboard for the wrapped
 * activity and then triggering its standard back navigation.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class FrontPageBackClickListener implements OnClickListener {
	final IndexFrontPageActivity	activity;

	FrontPageBackClickListener(IndexFrontPageActivity outer)
	{
		activity = outer;
	}

	@Override
	public void onClick(View v){
		// hide the associated keyboard immediately
		AppUtils.hideKeyboard( activity.activity );

		// return to previous activity
		activity.activity.onBackPressed();
	}
}
