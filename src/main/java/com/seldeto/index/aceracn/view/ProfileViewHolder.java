/*
 * Caches one profile row's views, including the layout that wraps the photo, and the position last
 * bound, which load callbacks check before showing an image.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ProfileViewHolder
{
    public RelativeLayout 						imageLayout;
    public ImageView 							icon;
    public TextView          					title;
    public TextView          					subTitle;
    public TextView          					content;
    public TextView          					subContent;
    public int                                  position;
}
