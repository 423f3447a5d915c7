/*
 * Caches one options-dialog row's text view and two dividers so getView skips repeated lookups.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.TextView;

class AttrsViewHolder {
	final AttrsListAdapter owner;

    AttrsViewHolder(AttrsListAdapter adapter) {
        owner = adapter;
    }

    TextView textView;
    View headDivider;
    View tailDivider;
}
