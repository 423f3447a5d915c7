/*
 * Builds a navigation request from the profile activity's selected place and starts
 * BMapNaviActivity as a child of the profile activity stack, then closes the dialog that held the
 * button.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.IndexProfileActivityStack;

class StartNaviClickListener implements View.OnClickListener {
	
	final IndexProfileBaiduLocationActivity activity;
	private final TextView titleView;
	private final AlertDialog dialog;
	
	StartNaviClickListener(IndexProfileBaiduLocationActivity activity, TextView titleView, AlertDialog dialog)
	{
		this.activity = activity;
		this.titleView = titleView;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		
		AppUtils.performClickFeedback(activity.activity);

		Bundle bundle = new Bundle();
		bundle.putString("functionCode", "Profile");
		bundle.putString("start", activity.activity.getResources().getString(R.string.my_location));
		bundle.putString("end", activity.nameText.getText().toString());
		// sX and sY carry the selected index and the page size, not coordinates.
		bundle.putInt("sX", activity.selectedIndex);
		bundle.putInt("sY", activity.pageSize);
		// Coordinates are scaled by 1E5 and truncated to int: latitude 31.234567 becomes 3123456.
		bundle.putInt("eX", (int) (activity.latitude * 1E5));
		bundle.putInt("eY", (int) (activity.longitude * 1E5));

		Intent intent = new Intent(activity, BMapNaviActivity.class);
		intent.putExtras(bundle);
		
		// The child id appends the title text, so each title gets its own entry in the stack's
		// local activity manager.
		IndexProfileActivityStack.getInstance().startChildActivity("BMapNaviActivity" + titleView.getText(), intent);
		dialog.dismiss();
	}
}
