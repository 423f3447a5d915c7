/*
 * Moves a favorite within activity.orderList when a drag ends, then refreshes the adapter.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.menu.BookDetail;

class FavoriteReorderListener implements DropListener {
	
	final IndexFavoriteActivity activity;
	FavoriteReorderListener(IndexFavoriteActivity activity) {
		super();
		this.activity = activity;
	} 

	@Override
	public void onItemMove(int from, int to) {
		BookDetail dropDetail = activity.orderList.get(from);
		activity.orderList.remove(from);
		// The insert index counts after the removal: moving from 0 to 2 in [A,B,C,D] removes A to
		// give [B,C,D], then inserts it to give [B,C,A,D].
		activity.orderList.add(to, dropDetail);
		activity.adapter.notifyDataSetChanged();
	}
}
