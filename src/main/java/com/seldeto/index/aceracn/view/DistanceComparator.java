/*
 * Orders LocationInfo entries by ascending distance for sorting the location list. compare casts
 * both arguments, so any other type throws ClassCastException.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.menu.LocationInfo;

import java.util.Comparator;

/**
 * To sort the location list by distance
 */
public class DistanceComparator implements Comparator {
	final IndexShortCutLocationActivity activity;

	public DistanceComparator(IndexShortCutLocationActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Compares as Double, so equal distances return 0 and NaN sorts after every number.
	 */
	public int compareByDistance(LocationInfo o1, LocationInfo o2) {
		return Double.valueOf(o1.getDistance()).compareTo(
				Double.valueOf((o2).getDistance()));
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByDistance((LocationInfo) lhs, (LocationInfo) rhs);
	}
};
