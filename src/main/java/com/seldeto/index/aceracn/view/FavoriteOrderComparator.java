package com.seldeto.index.aceracn.view;

import java.util.Comparator;

import com.seldeto.index.aceracn.menu.BookDetail;

public class FavoriteOrderComparator implements Comparator<Object> {
	final IndexFavoriteActivity	activity;

	public FavoriteOrderComparator(IndexFavoriteActivity outer)
	{
		activity = outer;
	}

	@Override
	public int compare(Object first, Object second)
	{
		return compareByIdTie( (BookDetail) first, (BookDetail) second );
	}

	/**
	 * Only a pair with both sequences 0 is ordered, by getName() as a long with the larger first.
	 * Every other pair is ordered by sequence, the smaller first.
	 */
	public int compareByIdTie(BookDetail first, BookDetail second)
	{
		Integer seqFirst = Integer.valueOf( Integer.parseInt( first.getDuration().trim() ) );
		Integer seqSecond = Integer.valueOf( Integer.parseInt( second.getDuration().trim() ) );
		if (seqFirst == 0 && seqSecond == 0) {
			Long pubIdFirst = Long.parseLong( first.getName() );
			Long pubIdSecond = Long.parseLong( second.getName() );
			return pubIdSecond.compareTo( pubIdFirst );
		}
		else {
			return seqFirst.compareTo( seqSecond );
		}
	}
}
