/*
 * Orders MediaItem entries by the integer in their codec field, which LoadCategoryListThread fills
 * with the category_seq.
 */
package com.seldeto.index.aceracn.view;

import java.util.Comparator;

import com.seldeto.index.aceracn.menu.MediaItem;

//獲取id並排序
public class CategoryIdComparator implements Comparator<Object> {

	final IndexCallCategoryActivity activity;

	public CategoryIdComparator(IndexCallCategoryActivity activity) {

		this.activity = activity;

	}

	public int compareCategoryIds(MediaItem obj1, MediaItem obj2) {

		// The codec is trimmed and parsed, so "2" sorts before "10". A codec that is not numeric
		// throws NumberFormatException.
		final Integer t_id1 = Integer.parseInt(obj1
				.getCodec().trim());
		final Integer t_id2 = Integer.parseInt(obj2
				.getCodec().trim());

		return t_id1.compareTo(t_id2);

	}

	@Override
	public int compare(Object obj1, Object obj2) {

		// The casts are unchecked, so any element that is not a MediaItem throws
		// ClassCastException.
		return compareCategoryIds(
				(MediaItem) obj1,
				(MediaItem) obj2);

	}

}
