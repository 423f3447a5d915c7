/*
 * Orders TextRecord entries by the integer value of their trimmed first field.
 */
package com.seldeto.index.aceracn.view;

import java.util.Comparator;

import com.seldeto.index.aceracn.menu.TextRecord;

//獲取id並排序
public class CatalogIdComparator implements Comparator<Object> {

	final IndexCatalogActivity activity;

	public CatalogIdComparator(IndexCatalogActivity activity) {

		this.activity = activity;

	}

	/**
	 * The comparison is numeric, not textual: "10" against "9" compares 10 with 9 and returns a
	 * positive value. A first field that is not an integer makes parseInt throw
	 * NumberFormatException.
	 */
	public int compareCatalogIds(TextRecord obj1, TextRecord obj2) {

		final Integer t_id1 = Integer.parseInt(obj1.getFirst().trim());
		final Integer t_id2 = Integer.parseInt(obj2.getFirst().trim());

		return t_id1.compareTo(t_id2);

	}

	@Override
	public int compare(Object obj1, Object obj2) {

		// The casts are unchecked, so any element that is not a TextRecord throws
		// ClassCastException.
		return compareCatalogIds((TextRecord) obj1,
				(TextRecord) obj2);

	}

}
