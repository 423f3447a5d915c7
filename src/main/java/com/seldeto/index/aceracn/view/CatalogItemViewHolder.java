/*
 * Keeps the four text views of one catalog row together.
 */
package com.seldeto.index.aceracn.view;

import android.widget.TextView;

//可供點選item的要素
public class CatalogItemViewHolder {

	public TextView titleView;
	public TextView subtitleView;
	public TextView countView;
	public TextView dateView;

}
