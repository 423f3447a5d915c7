/*
 * Removes duplicate entries by key: addIfAbsent records an entry only the first time its key is
 * seen, and keeps entries in first-seen order.
 */
package com.seldeto.index.aceracn.menu;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupIndex {
    private ArrayList entries;
    private HashMap keyIndex;

    public GroupIndex() {
        super();
        entries = new ArrayList();
        keyIndex = new HashMap();
    }

    /**
     * Returns null for a key never passed to addIfAbsent.
     */
    public GroupIndex getGroup(String key) {
        return (GroupIndex) keyIndex.get(key);
    }

    public ArrayList getEntries() {
        return entries;
    }

    public void addIfAbsent(String key, TextRecord entry) {
        // A repeated key leaves both entries and keyIndex unchanged, so the later entry is
        // dropped.
        if (keyIndex.get(key) == null) {
            GroupIndex subgroup = new GroupIndex();
            keyIndex.put(key, subgroup);
            entries.add(entry);
        }
    }

}
