/*
 * Caches a map category row's views and the list position they currently show.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;
import android.widget.TextView;

public class MapCategoryViewHolder
{

    public ImageView icon;
    public TextView title;
    public int position;
    public TextView content;
    public TextView subContent;
}
