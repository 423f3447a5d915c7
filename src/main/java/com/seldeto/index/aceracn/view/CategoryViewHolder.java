/*
 * Caches one category row's views and its last bound position, which load callbacks compare before
 * showing an image.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;
import android.widget.TextView;

public class CategoryViewHolder
{
    public ImageView 							icon;
    public TextView          					title;
    public TextView          					content;
    public TextView          					subContent;
    public int                                  position;
}
