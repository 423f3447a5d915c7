/*
 * Caches the views of one inflated catalog row so SearchResultAdapter2.getView can rebind a
 * recycled row without looking each view up again. The position field holds the row it was last
 * bound to, and ImageLoadCallback checks it before applying a loaded thumbnail.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewHolder {
    int position;
    RelativeLayout menuLayout2;
    RelativeLayout contentLayout;
    View divider;
    TextView menu2Text;
    TextView menu1Text;
    TextView menu1ForeignText;
    TextView attributesText;
    TextView priceText;
    RelativeLayout imageLayout;
    ImageView image;
    ImageView specialImage;
    ProgressBar imageLoading;
    final SearchResultAdapter2 adapter;

    public ViewHolder(SearchResultAdapter2 adapter) {
        this.adapter = adapter;
    }
}
