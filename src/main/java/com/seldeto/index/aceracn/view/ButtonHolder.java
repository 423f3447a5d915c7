/*
 * Groups three image buttons with the CatalogExpandableListAdapter passed to the holder.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageButton;

public class ButtonHolder {
	ImageButton firstButton;
	ImageButton secondButton;
	ImageButton thirdButton;
	final CatalogExpandableListAdapter owner;
	
	public ButtonHolder(CatalogExpandableListAdapter adapter) {
		owner = adapter;
	}
}
