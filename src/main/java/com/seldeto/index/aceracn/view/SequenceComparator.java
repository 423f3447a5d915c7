/*
 * Orders favorites by the integer held in getDuration(), with the smallest first;
 * FavoriteSaveThread sorts favoriteList with it before saving.
 */
package com.seldeto.index.aceracn.view;

import java.util.Comparator;

import com.seldeto.index.aceracn.menu.BookDetail;

public class SequenceComparator implements Comparator<Object> {
	final IndexFavoriteActivity	activity;

	public SequenceComparator(IndexFavoriteActivity outer)
	{
		activity = outer;
	}

	@Override
	public int compare(Object first, Object second)
	{
		return compareBySeq( (BookDetail) first, (BookDetail) second );
	}

	public int compareBySeq(BookDetail first, BookDetail second)
	{
		// Values are trimmed and compared as numbers, so " 3" sorts before "12". A null or
		// non-numeric value makes the comparison throw.
		Integer seqFirst = Integer.valueOf( Integer.parseInt( first.getDuration().trim() ) );
		Integer seqSecond = Integer.valueOf( Integer.parseInt( second.getDuration().trim() ) );
		return seqFirst.compareTo( seqSecond );
	}
}
