/*
 * Swaps the third button of a list row between a pressed and a normal drawable as a finger goes
 * down and then lifts or the gesture is cancelled.
 */
package com.seldeto.index.aceracn.view;

import android.view.MotionEvent;
import android.view.View;

import com.seldeto.index.aceracn.R;

class CatalogOrderTouchListener implements View.OnTouchListener {
	final CatalogExpandableListAdapter adapter;
	/**
	 * The row's view holder; only its thirdButton is restyled, whichever view actually receives
	 * the touch.
	 */
	private final ButtonHolder item;
	
	CatalogOrderTouchListener(CatalogExpandableListAdapter adapter, ButtonHolder item) {
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
	      	item.thirdButton.setBackgroundResource(R.drawable.catalog_order_click);
	    } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
	    	item.thirdButton.setBackgroundResource(R.drawable.catalog_order);
	    }
		// False lets the touch go on to the view's click handling.
		return false;
	}
}
