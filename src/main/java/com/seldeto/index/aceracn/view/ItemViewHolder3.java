/*
 * Plain holder for one catalog list row. It keeps the row's views, a selected index, and the
 * adapter that created it; the package-private fields are filled and read directly by code in the
 * same package.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemViewHolder3 {
	final CatalogExpandableListAdapter adapter;

	public ItemViewHolder3(CatalogExpandableListAdapter adapter) {
		this.adapter = adapter;
	}

	View rootView;
	RelativeLayout layoutTop, layoutMiddle, layoutBottom;
	int selectedIndex;
	TextView priceText;
	TextView dateText;
	TextView statusText;
	ProgressBar progressBar;
	ImageView arrowView;
	TextView titleText;
	ImageView iconView;
	TextView countText;
}
