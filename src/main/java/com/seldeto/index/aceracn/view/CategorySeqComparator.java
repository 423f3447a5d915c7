/*
 * Orders CardItem objects by the whole number in their title, so categories sort by number and not
 * as text.
 */
package com.seldeto.index.aceracn.view;

import java.util.Comparator;

import com.seldeto.index.aceracn.menu.CardItem;

public class CategorySeqComparator implements Comparator {
    final IndexMultispecialActivity activity;

    public CategorySeqComparator(IndexMultispecialActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Each title is trimmed and then parsed, so " 9" against "10" compares 9 with 10 and gives a
     * negative result, where text order would put "10" first. A title that is not a number makes
     * parseInt throw NumberFormatException.
     */
    public int compareCategories(CardItem category1, CardItem category2) {
        Integer p1 = Integer.valueOf(Integer.parseInt(category1
                .getTitle().trim()));
        Integer p2 = Integer.valueOf(Integer.parseInt(category2
                .getTitle().trim()));
        return p1.compareTo(p2);
    }

    @Override
    public int compare(Object first, Object second) {
        return compareCategories((CardItem) first,
                (CardItem) second);
    }
}
