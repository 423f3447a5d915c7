/*
 * Holds the icon and name views of one recycled engine row. SearchEngineAdapter keeps it as the
 * row's tag.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;
import android.widget.TextView;

class SearchEngineViewHolder {
    final SearchEngineAdapter adapter;
    ImageView icon;
    TextView engineName;

    SearchEngineViewHolder(SearchEngineAdapter searchengineadapter) {
        adapter = searchengineadapter;
    }
}
