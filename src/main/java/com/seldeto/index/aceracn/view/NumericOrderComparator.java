package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.menu.TextQuad;

import java.util.Comparator;

public class NumericOrderComparator implements Comparator{
	final IndexOrderActivity activity;

	public NumericOrderComparator(IndexOrderActivity a) {
		activity = a;
	}

	/**
	 * Keys compare as integers after trimming, so "10" sorts after "9". A non-numeric key throws
	 * NumberFormatException.
	 */
	public int compareNumeric(TextQuad first, TextQuad second) {
		Integer i1 = Integer.parseInt(first.getKey().trim());
		Integer i2 = Integer.parseInt(second.getKey().trim());
		return i1.compareTo(i2);
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareNumeric((TextQuad) lhs, (TextQuad) rhs);
	}
}
