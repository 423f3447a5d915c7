/*
 * Holds one immutable check box of the catalog search filter. All three fields are final and set
 * only in the constructor, so changing a label or group means building a new instance.
 */
package com.seldeto.index.aceracn.menu;

/**
 * One check box of the catalog search filter: the group (menu level) it belongs to, its place in
 * the filter list and its label.
 */
public class SearchFilterItem {
	private final String group;
	private final int index;
	private final String label;

	public SearchFilterItem(String group, int index, String label) {
		this.group = group;
		this.index = index;
		this.label = label;
	}

	public String getGroup() {
		return group;
	}

	public String getLabel() {
		return label;
	}
}
