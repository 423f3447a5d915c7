/*
 * Orders TextRecord objects by the integer value of their trimmed first field. So "9" sorts before
 * "10", where string order would put it after. A non-numeric first field makes parseInt throw
 * NumberFormatException.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.menu.TextRecord;

import java.util.Comparator;

public class NumericOrderComparator implements Comparator{
	final IndexOrderActivity activity;

	public NumericOrderComparator(IndexOrderActivity a) {
		activity = a;
	}

	public int compareNumeric(TextRecord first, TextRecord second) {
		Integer i1 = Integer.parseInt(first.getFirst().trim());
		Integer i2 = Integer.parseInt(second.getFirst().trim());
		return i1.compareTo(i2);
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareNumeric((TextRecord) lhs, (TextRecord) rhs);
	}
}
