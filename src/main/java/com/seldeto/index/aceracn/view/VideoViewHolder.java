/*
 * Keeps a video row's title, thumbnail and play-icon views; ImageLoadTask fills in the last two
 * after loading.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;
import android.widget.TextView;

public class VideoViewHolder {
    public TextView titleView;
    public ImageView imageView;
    public ImageView playIconView;
}
