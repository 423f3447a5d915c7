/*
 * Holds the three image buttons of one catalog search row, together with the adapter that owns the
 * row.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageButton;

public class ImageButtonHolder
{	
	final CatalogSearchExpandableListAdapter host;
	ImageButton firstButton;
	ImageButton secondButton;
	ImageButton thirdButton;

	public ImageButtonHolder(CatalogSearchExpandableListAdapter adapter)
    {
        host = adapter;
    }
}
