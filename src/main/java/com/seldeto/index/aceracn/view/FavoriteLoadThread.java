package com.seldeto.index.aceracn.view;

import android.content.Context;

import com.seldeto.index.aceracn.menu.BookDetail;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the saved favorites off the main thread, resets the three lists and posts completion to
 * adapterHandler. The list views are then updated on that handler's thread.
 */
class FavoriteLoadThread extends Thread {
	final IndexFavoriteActivity	activity;

	FavoriteLoadThread(IndexFavoriteActivity outer)
	{
		activity = outer;
	}

	@Override
	public void run(){
		int numItems;

		activity.favoritePrefs = activity.mActivity.getSharedPreferences( IndexFavoriteActivity.FAVORITE_KEY, Context.MODE_PRIVATE );
		activity.favoritePrefsEditor = activity.favoritePrefs.edit();

		// load the saved favorites in background thread
		activity.favoriteValues = (HashMap<String, ?>) activity.favoritePrefs.getAll();
		numItems = activity.favoriteValues.size();
		// create the favorite data list
		if (activity.favoriteList == null) {
			activity.favoriteList = new ArrayList<BookDetail>();
		}
		else {
			// An existing list is emptied in place rather than replaced.
			activity.favoriteList.clear();
		}

		// create the item list
		if (activity.orderList == null) {
			activity.orderList = new ArrayList<BookDetail>();
		}
		else {
			activity.orderList.clear();				
		}

		// create the map of seen titles
		if (activity.duplicateHashMap == null) {
			activity.duplicateHashMap = new HashMap<String, String>();
		}
		else {
			activity.duplicateHashMap.clear();				
		}

		// With no saved entries the lists stay empty, so the completion runnable shows the no-data
		// view.
		if (numItems > 0) {
			// build the favorite list in background thread
			activity.buildFavoriteLists();
		}
		
		// post the completion back to the handler
		activity.adapterHandler.post( new FavoriteLoadDoneRunnable(this) );
	}
}
