/*
 * Holds the image, title, subtitle and date views of one list row so they can be reused.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;
import android.widget.TextView;

public class ListItemHolder {
    public ImageView image;
    public TextView title;
    public TextView subTitle;
    public TextView date;
}
