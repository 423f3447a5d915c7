/*
 * Saves the favorites list on a background thread. It renumbers favoriteList, sorts it by
 * sequence, wipes the favorites preferences and then writes a group of prefixed string keys for
 * each favorite. All keys of one favorite share one suffix: its tag when set, otherwise its date.
 */
package com.seldeto.index.aceracn.view;

import java.util.Collections;

import com.seldeto.index.aceracn.menu.BookDetail;

class FavoriteSaveThread extends Thread {
	final IndexFavoriteActivity	activity;

	FavoriteSaveThread(IndexFavoriteActivity outer)
	{
		activity = outer;
	}

	@Override
	public void run(){
		// renumber the favorite sequence
		activity.renumberOrder();
		// sort the list before saving
		Collections.sort( activity.favoriteList, new SequenceComparator( activity ) );
		// save the changes to share preferences
		activity.favoritePrefsEditor.clear();
		// The clear is committed before any puts, so keys of favorites no longer in the list do
		// not survive the rewrite; commit blocks this thread until the wipe is stored.
		activity.favoritePrefsEditor.commit();

		if (activity.favoriteList != null) {
			int seq = 1;
			for (BookDetail favorite : activity.favoriteList) {
				String key;
				// Example: a tag of A7 gives keys id_A7, seq_A7 and so on; a null or empty tag
				// falls back to getDate().
				if (favorite.getTag() != null && !favorite.getTag().equals( "" ))
					key = favorite.getTag();
				else
					key = favorite.getDate();
				activity.favoritePrefsEditor.putString( "id_" + key, key );
				activity.favoritePrefsEditor.putString( "catalog_id_" + key, favorite.getUrl() );
				activity.favoritePrefsEditor.putString( "language_" + key, favorite.getStatus() );
				activity.favoritePrefsEditor.putString( "menu4_" + key, favorite.getLanguage() );
				activity.favoritePrefsEditor.putString( "menu3_" + key, favorite.getCategory() );
				activity.favoritePrefsEditor.putString( "menu2_" + key, favorite.getSubtitle() );
				activity.favoritePrefsEditor.putString( "menu1_" + key, favorite.getThumbnail() );
				activity.favoritePrefsEditor.putString( "attrs_" + key, favorite.getNote() );
				activity.favoritePrefsEditor.putString( "order_" + key, favorite.getCode() );
				activity.favoritePrefsEditor.putString( "attrs_id_" + key, favorite.getVersion() );
				activity.favoritePrefsEditor.putString( "attrs_name_" + key, favorite.getLabel() );
				String prevPath = favorite.getTitle();
				// path_ is written only for a non-empty title, so favorites without one have no
				// path_ key at all.
				if (prevPath != null && !prevPath.equals( "" )) {
					activity.favoritePrefsEditor.putString( "path_" + key, prevPath );
				}
				activity.favoritePrefsEditor.putString( "foreign_" + key, favorite.getExtra() );
				activity.favoritePrefsEditor.putString( "count_" + key, favorite.getRating() );
				// Sequences are rewritten from 1 in sorted order, so the first favorite gets 1 and
				// the second gets 2, whatever values they had before.
				activity.favoritePrefsEditor.putString( "seq_" + key, String.valueOf( seq++ ) );
				activity.favoritePrefsEditor.putString( "price_" + key, favorite.getCount() );
				// Every favorite is saved with time_ set to 0.
				activity.favoritePrefsEditor.putString( "time_" + key, "0" );
			}
			// apply queues the writes and returns at once, unlike the commit above.
			activity.favoritePrefsEditor.apply();
		}
	}
}
