/*
 * Caches the views of one catalog row so a recycled row skips the lookups again.
 */
package com.seldeto.index.aceracn.view;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class CatalogItemHolder2 {
	public TextView titleView;
	public TextView contentView;
	public TextView subContentView;
	public RelativeLayout contentLayout;
}
