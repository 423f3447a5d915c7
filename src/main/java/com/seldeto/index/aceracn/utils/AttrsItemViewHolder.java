/*
 * Caches one list row's text view and two divider views, so a recycled row skips the view lookups.
 */
package com.seldeto.index.aceracn.utils;

import android.view.View;
import android.widget.TextView;

/**
 * Attributes in list item view holder
 */
class AttrsItemViewHolder {
    final AttrsListAdapter adapter;
    TextView textView;
    View headDivider;
    View tailDivider;

    AttrsItemViewHolder(final AttrsListAdapter adapter) {
        this.adapter=adapter;
    }
}
