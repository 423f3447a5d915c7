/*
 * Models one advanced-search filter. addItem appends to three index-aligned lists (names,
 * selection flags and items) together. Callers then toggle flags by index and read back names,
 * flags, a summary or the selected items' extras values. In selectionMode "0", getSelectedFlags
 * and getNameArray add an "ALL" slot at position 0, so their indices run one ahead of those used
 * by setSelected and getItem. selectionMode has no default, so setSelectionMode must run before
 * either of those methods.
 */
package com.seldeto.index.aceracn.menu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SearchFilter2 {
    private String selectionMode;
    private String paramName;
    private String displayName;
    private String summary;
    private String title;
    private String header;
    private String rangeMin;
    private String rangeMax;
    private String extra;

    private ArrayList selectedFlags;
    private ArrayList names;
    private ArrayList items;

    /**
     * Header, range bounds and summary start as empty strings, which the range checks treat as
     * unset; the other string fields start null.
     */
    public SearchFilter2() {
        header = "";
        rangeMin = "";
        rangeMax = "";
        summary = "";
        selectedFlags = new ArrayList();
        names = new ArrayList();
        items = new ArrayList();
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 to item count minus one; use the unshifted index,
     * not one taken from the "ALL"-prefixed arrays.
     */
    public AdvancedSearchItem getItem(int index) {
        return (AdvancedSearchItem) items.get(index);
    }

    public List getHeaderList() {
        List headerList = new ArrayList();
        headerList.add(header);

        return headerList;
    }

    /**
     * The index must be below the item count or ArrayList.set throws; in mode "0", subtract one
     * from a position taken from getNameArray.
     */
    public void setSelected(int index, boolean flag) {
        selectedFlags.set(index, flag);
    }

    /**
     * A null item throws on getAuthor before any list changes, so the three lists stay the same
     * length.
     */
    public void addItem(AdvancedSearchItem item) {
        names.add(item.getAuthor());
        selectedFlags.add(false);
        items.add(item);
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * Passing null would make the later equals checks on the bounds throw, so pass "" for an unset
     * bound.
     */
    public void setRange(String min, String max) {
        this.rangeMin = min;
        this.rangeMax = max;
    }

    public List getSelectedValues() {
        List values = new ArrayList();

        for (int i = 0; i < selectedFlags.size(); i++) {
            if ((Boolean) selectedFlags.get(i)) {
                String description = ((AdvancedSearchItem) items.get(i)).getDescription();
                // Description "2" marks a range item. Once both bounds are set, rangeMin, rangeMax
                // and every extras key must parse as numbers. With a bound still empty, the item
                // is treated as having no range and all its values are kept.
                if (description != null && description.equals("2") && !rangeMin.equals("") && !rangeMax.equals("")) {
                    // Range item: only keys inside the configured range count
                    Float min = Float.parseFloat(rangeMin);
                    Float max = Float.parseFloat(rangeMax);

                    HashMap map = ((AdvancedSearchItem) items.get(i)).getExtras();
                    // HashMap iteration order is unspecified, so the returned values do not follow
                    // the order in which keys were added.
                    Iterator it = map.keySet().iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        Float value = Float.parseFloat(key);
                        // Both ends are inclusive: with rangeMin "10" and rangeMax "20", keys "5",
                        // "15" and "20" yield the values for "15" and "20".
                        if (value >= min && value <= max) {
                            values.add((String) map.get(key));
                        }
                    }
                } else {
                    HashMap map = ((AdvancedSearchItem) items.get(i)).getExtras();
                    Iterator it = map.keySet().iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        values.add((String) map.get(key));
                    }
                }
            }
        }

        return values;
    }

    private static String menuItemName = "AdvancedSearchMenuItem";

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean[] getSelectedFlags() {
        if (selectionMode.equals("0")) {
            // Mode "0" has a leading "ALL" entry that is set when nothing else is
            boolean[] flags = new boolean[selectedFlags.size() + 1];

            boolean none = true;
            for (int i = 0; i < selectedFlags.size(); i++) {
                flags[i + 1] = (Boolean) selectedFlags.get(i);
                if ((Boolean) selectedFlags.get(i)) {
                    none = false;
                }
            }
            // Example: flags [false, true] give [false, false, true]. If all flags are false, or
            // there are no items, only slot 0 is set, as in [true, false, false].
            flags[0] = none;

            return flags;
        } else {
            boolean[] flags = new boolean[selectedFlags.size()];

            for (int i = 0; i < flags.length; i++) {
                flags[i] = (Boolean) selectedFlags.get(i);
            }

            return flags;
        }
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String[] getNameArray() {
    	String[] nameArray;

        if (selectionMode.equals("0")) {
            nameArray = new String[names.size() + 1];
            // Example: names ["A", "B"] give ["ALL", "A", "B"]. Because nameArray[1] is read
            // below, this mode needs at least one item with a non-null name.
            nameArray[0] = "ALL";
            for (int i = 0; i < names.size(); i++) {
                nameArray[i + 1] = (String) names.get(i);
            }

            // The first name gets the range appended when either bound is set, while buildSummary
            // needs both. With only rangeMin "10", the name becomes itself plus a full-width
            // colon, "10~" and "MM".
            if (nameArray[1].equals("自訂區間") && (!rangeMin.equals("") || !rangeMax.equals(""))) {
                nameArray[1] = nameArray[1] + "：" + rangeMin + "~" + rangeMax + "MM";
            }
        } else  {
            nameArray = (String[]) names.toArray(new String[names.size()]);
        }

        return nameArray;
    }

    /**
     * Clears every flag but keeps items, names and the range bounds.
     */
    public void resetSelection() {
        for (int i = 0; i < selectedFlags.size(); i++) {
            selectedFlags.set(i, false);
        }
    }

    public void setSelectionMode(String mode) {
        selectionMode = mode;
    }

    public String buildSummary() {
        summary = "";

        for (int i = 0; i < selectedFlags.size(); i++) {
            if ((Boolean) selectedFlags.get(i)) {
                AdvancedSearchItem item = (AdvancedSearchItem) items.get(i);
                String name = item.getAuthor();
                String description = item.getDescription();

                // Example: with A and B selected, B having description "2" and range "1" to "5",
                // the result is "A ,B:1~5MM ,", trailing " ," included.
                if (description != null && description.equals("2") && !rangeMin.equals("") && !rangeMax.equals("")) {
                    name += ":" + rangeMin + "~" + rangeMax + "MM";
                }
                summary = summary + name + " ,";
            }
        }
        // If nothing is selected the result is "ALL", and the result is also stored in summary.
        if (summary.equals("")) {
            summary = "ALL";
        }

        return summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getParamName() {
        return paramName;
    }

    public String getSelectionMode() {
        return selectionMode;
    }

    public String getTitle() {
        return title;
    }

    public String getRangeMin() {
        return rangeMin;
    }

    public String getRangeMax() {
        return rangeMax;
    }

}
