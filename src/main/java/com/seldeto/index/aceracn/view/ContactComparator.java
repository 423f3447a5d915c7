/*
 * Orders EventInfo contacts by the whole number in each subtitle, which ContactLoadThread fills
 * from the seq key.
 */
package com.seldeto.index.aceracn.view;

import java.util.Comparator;

import com.seldeto.index.aceracn.menu.EventInfo;

public class ContactComparator implements Comparator {

	final IndexContactActivity activity;
	
	public ContactComparator(IndexContactActivity activity) {
		this.activity = activity;
	}

	public int compareByNumber(EventInfo map1,EventInfo map2) {
        // The subtitle is trimmed and then parsed, so "10" sorts after "9" rather than before it.
        // A blank or non-numeric subtitle throws NumberFormatException.
        Integer id1 = Integer.valueOf(Integer.parseInt(map1.getSubtitle().trim()));
        Integer id2 = Integer.valueOf(Integer.parseInt(map2.getSubtitle().trim()));
        return id1.compareTo(id2);
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByNumber((EventInfo)lhs, (EventInfo)rhs);
	}
}
