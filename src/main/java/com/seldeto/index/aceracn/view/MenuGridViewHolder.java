/*
 * Holds one grid cell's icon and name views for MenuGridAdapter's view reuse.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;
import android.widget.TextView;

public class MenuGridViewHolder {

	public ImageView icon;
	public TextView name;

}
