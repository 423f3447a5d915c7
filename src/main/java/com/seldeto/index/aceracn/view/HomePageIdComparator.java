/*
 * Orders ItemDetail2 items by their title parsed as an integer; titles hold the JSON id.
 */
package com.seldeto.index.aceracn.view;

import java.util.Comparator;

import com.seldeto.index.aceracn.menu.ItemDetail2;

public class HomePageIdComparator  implements Comparator {
	final IndexHomePageActivity activity;
	
	public HomePageIdComparator (IndexHomePageActivity activity){
		this.activity = activity;
	}
	
	public int compareById(ItemDetail2 left, ItemDetail2 right) {
		// Numeric rather than text order: "10" sorts after "9"; a title that is not an integer
		// after trimming throws NumberFormatException.
		return Integer.valueOf(Integer.parseInt(left.getTitle().trim()))
				.compareTo(Integer.valueOf(Integer.parseInt(right.getTitle().trim())));
	}
	
	public int compare(Object o1, Object o2) {
		ItemDetail2 left = (ItemDetail2)o1;
		ItemDetail2 right = (ItemDetail2)o2;
		return compareById(left,right);
	}
}
