/*
 * Orders PageItems by the integer in their trimmed getDate string, so "3" sorts before " 12",
 * whereas a plain string compare would put "12" first.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.menu.PageItem;

import java.util.Comparator;

/**
 * ZoneIndexComparator
 */
public class ZoneIndexComparator implements Comparator
{
    final IndexMapActivity indexMapActivity;
    
    /**
     * ZoneIndexComparator Constructor
     */
    public ZoneIndexComparator(final IndexMapActivity activity)
    {
        super();
        this.indexMapActivity = activity;
    }
    
    public int compare(final PageItem pageItem, final PageItem pageItem2)
    {
        final Integer value = Integer.valueOf(Integer.parseInt(pageItem.getDate().trim()));
        final Integer value2 = Integer.valueOf(Integer.parseInt(pageItem2.getDate().trim()));
        return value.compareTo(value2);
    }
    
    @Override
    public int compare(final Object o, final Object o2)
    {
        // The raw Comparator entry casts both arguments, so a non-PageItem throws
        // ClassCastException. A non-numeric date throws NumberFormatException.
        return this.compare((PageItem)o, (PageItem)o2);
    }
}
