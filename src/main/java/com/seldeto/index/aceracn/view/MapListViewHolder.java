/*
 * Caches one map list row's views so rebinding skips lookups; position marks which item the row
 * currently shows.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MapListViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subTitle;
    public TextView content;
    public TextView subContent;
    public int position;
    public RelativeLayout imageLayout;
}
