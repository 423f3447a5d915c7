/*
 * Orders front page entries by the sequence number held in their title, parsed as an integer, with
 * the smallest first.
 */
package com.seldeto.index.aceracn.view;

import java.util.Comparator;

import com.seldeto.index.aceracn.menu.ViewHolderData;

public class ImageSequenceComparator implements Comparator<Object> {
	final IndexFrontPageActivity	activity;

	public ImageSequenceComparator(IndexFrontPageActivity outer)
	{
		activity = outer;
	}

	@Override
	public int compare(Object first, Object second)
	{
		return compareBySeq( (ViewHolderData) first, (ViewHolderData) second );
	}

	public int compareBySeq(ViewHolderData first, ViewHolderData second)
	{
		// Titles are trimmed and compared as numbers, not text, so 2 sorts before 10. A title that
		// is not a decimal integer throws NumberFormatException.
		Integer seqFirst = Integer.valueOf( Integer.parseInt( first.getTitle().trim() ) );
		Integer seqSecond = Integer.valueOf( Integer.parseInt( second.getTitle().trim() ) );
		return seqFirst.compareTo( seqSecond );
	}
}
