/*
 * Opens the detail view for a tapped dining row after giving click feedback.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.CardInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

class DiningItemClickListener implements AdapterView.OnItemClickListener {
	
	final IndexDiningActivity activity;
	DiningItemClickListener(IndexDiningActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		AppUtils.performClickFeedback(activity.activity);
        // arg2 is the row position and is used as an index into activity.stores, which
        // DiningListLoadThread fills in JSON array order.
        CardInfo ci = (CardInfo) activity.stores.get(arg2);
        activity.openDetail(ci);
    } 
}
