/*
 * Holds one dining row's icon and texts, together with the row index DiningImageCallback checks.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;
import android.widget.TextView;

public class DiningViewHolder {

	public ImageView icon;
	public TextView title;
	public TextView phone;
	public TextView description;
	/**
	 * Row index last bound to this holder, checked by the image callback.
	 */
	public int position;

}
