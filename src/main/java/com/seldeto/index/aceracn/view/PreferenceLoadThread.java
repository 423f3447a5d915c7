/*
 * Loads the saved order preferences on a background thread, rebuilds m_ItemsByTitle from them and
 * posts NoopRunnable to the adapter handler when done. The preferences object and its editor are
 * kept on the activity for later use.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;

import com.seldeto.index.aceracn.menu.BookDetail;

import java.util.HashMap;

class PreferenceLoadThread extends Thread {
	final IndexFavoriteActivity	activity;

	PreferenceLoadThread(IndexFavoriteActivity outer)
	{
		activity = outer;
	}

	@Override
	public void run(){
		int		numItems;

		activity.orderPrefs = activity.mActivity.getSharedPreferences( IndexFavoriteActivity.CATALOG_ORDER_KEY, Context.MODE_PRIVATE );
		activity.orderPrefsEditor = activity.orderPrefs.edit();

		// get the saved orders
		activity.savedOrderValues = (HashMap<String, ?>) activity.orderPrefs.getAll();
		numItems = activity.savedOrderValues.size();
		// The map is created on first use and emptied on reloads, so restoreOrderItems starts from
		// an empty map.
		if (activity.m_ItemsByTitle == null) {
			activity.m_ItemsByTitle = new HashMap<String, BookDetail>();
		}
		else {
			activity.m_ItemsByTitle.clear();				
		}
		
		// With no saved entries, restoreOrderItems is skipped and the map stays empty.
		if (numItems > 0) {
			// create the previous ordered item list in background thread
			activity.restoreOrderItems();			
		}
		
		// create a runnable for completion
		activity.adapterHandler.post( new NoopRunnable(this) );
	}
}
