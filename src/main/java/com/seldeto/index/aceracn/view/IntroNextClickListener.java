/*
 * Opens the vCard QR code screen from the introduction and passes on the Title and functionCode
 * extras that the introduction was started with.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.view.View;

class IntroNextClickListener
	implements android.view.View.OnClickListener
{

	final IndexVCardIntroductionActivity activity;

	IntroNextClickListener(IndexVCardIntroductionActivity indexvcardintroductionactivity)
	{
		super();
		activity = indexvcardintroductionactivity;
	}

	public void onClick(View view)
	{
		Intent intent = new Intent(activity.activity, com.seldeto.index.aceracn.view.IndexVCardQRCodeActivity.class);
		// The current intent must carry extras, because getExtras returns null otherwise and this
		// call would throw.
		intent.putExtra("Title", activity.activity.getIntent().getExtras().getString("Title"));
		intent.putExtra("functionCode", activity.activity.getIntent().getExtras().getString("functionCode"));
		activity.startActivity(intent);
	}
}
