/*
 * Orders photo items by the seq number kept in their subtitle, compared as integers.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.menu.ProductItem;

import java.util.Comparator;

public class PhotoGridSequenceComparator implements Comparator {
	final IndexPhotoGridActivity activity;

    public PhotoGridSequenceComparator(IndexPhotoGridActivity activity) {
         this.activity = activity;
    }
	
	public int compareSequence(ProductItem object1, ProductItem object2) {
		// Parsing as integers puts "10" after "9"; spaces are trimmed, but a non-numeric seq
		// throws NumberFormatException and a null one a NullPointerException.
		Integer sequence1 = Integer.valueOf(Integer.parseInt(object1.getSubtitle().trim()));
		Integer sequence2 = Integer.valueOf(Integer.parseInt(object2.getSubtitle().trim()));
		return sequence1.compareTo(sequence2);
	}

	public int compare(Object object1, Object object2) {
		return compareSequence((ProductItem) object1, (ProductItem) object2);
	}
}
