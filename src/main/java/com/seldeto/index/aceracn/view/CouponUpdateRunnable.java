/*
 * Runs on the UI thread after CouponParseThread finishes. It stops the reload animation, clears
 * the loading flag, swaps in the parsed coupons, and shows exactly one of the no-network, list and
 * no-data views.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class CouponUpdateRunnable implements Runnable {

	final CouponParseThread parseThread;
	
	@Override
	public void run() {
		parseThread.activity.reloadButton.clearAnimation();
		parseThread.activity.loading = false;
		// A null parsed list, from missing text or an error before the list was made, keeps the
		// previous coupons.
		if (parseThread.parsed != null) {
			parseThread.activity.coupons.clear();
			parseThread.activity.coupons.addAll(parseThread.parsed);
		}
		
		// The no-network check comes first, so that view is shown even when coupons were parsed.
		if(!AppUtils.isNetworkAvailable()){
			parseThread.activity.noDataView.setVisibility(View.GONE);
			parseThread.activity.noNetworkView.setVisibility(View.VISIBLE);
			parseThread.activity.listLayout.setVisibility(View.GONE);
		}else if(parseThread.activity.jsonCoupons != null && parseThread.activity.jsonCoupons.length() != 0 && parseThread.activity.coupons.size() != 0){
			parseThread.activity.noDataView.setVisibility(View.GONE);
			parseThread.activity.noNetworkView.setVisibility(View.GONE);
			parseThread.activity.listLayout.setVisibility(View.VISIBLE);
			// A list view with no rows is built with setupList. Otherwise the existing adapter is
			// told that its data changed.
			if(parseThread.activity.couponList.getCount() == 0){
				parseThread.activity.setupList();
			}else{
				parseThread.activity.couponAdapter.notifyDataSetChanged();
			}
		}else{
			parseThread.activity.noDataView.setVisibility(View.VISIBLE);
			parseThread.activity.noNetworkView.setVisibility(View.GONE);
			parseThread.activity.listLayout.setVisibility(View.GONE);
		}	
	}

	CouponUpdateRunnable(CouponParseThread parseThread) {
		this.parseThread = parseThread;
	}
}
