/*
 * List adapter for the search-engine picker. Each row shows an icon and an engine name, both
 * chosen by the row's position. Rows are recycled through a SearchEngineViewHolder stored as the
 * view's tag, so only new rows are inflated and have their child views looked up.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;

class SearchEngineAdapter extends ArrayAdapter {
    final IndexSearchActivity activity;
    /**
     * Replaced on every getView call, so it only ever refers to the row being bound.
     */
    SearchEngineViewHolder holder;
    private final String engineNames[];
    Drawable icons[];

    /**
     * The array passed to the superclass sets the row count, while as1 supplies the shown names.
     * as1 and the icon array must therefore each be at least as long as as; otherwise getView
     * throws on an index.
     */
    SearchEngineAdapter(IndexSearchActivity indexsearchactivity, Context context, int i, String as[], String as1[]) {
        super(context, i, as);
        activity = indexsearchactivity;
        engineNames = as1;
        // Icons are in a fixed order, so row 0 gets the first drawable, row 1 the second, and so
        // on. The names must be listed in the same order.
        icons = (new Drawable[]{indexsearchactivity.getResources().getDrawable(R.drawable.navigation_tab_google01), indexsearchactivity.getResources().getDrawable(R.drawable.navigation_tab_yahoo01), indexsearchactivity.getResources().getDrawable(R.drawable.navigation_tab_bing01), indexsearchactivity.getResources().getDrawable(R.drawable.navigation_tab_baidu01)});
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        View view1 = view;
        LayoutInflater layoutinflater = (LayoutInflater) activity.getApplicationContext().getSystemService("layout_inflater");
        if (view1 == null) {
            // The row is inflated with no parent, so the layout params on the row layout's root
            // are not applied.
            view1 = layoutinflater.inflate(R.layout.search_listadapter, null);
            holder = new SearchEngineViewHolder(this);
            holder.icon = (ImageView) view1.findViewById(R.id.search_icon);
            holder.engineName = (TextView) view1.findViewById(R.id.search_engine);
            view1.setTag(holder);
        } else {
            holder = (SearchEngineViewHolder) view1.getTag();
        }
        holder.icon.setImageDrawable(icons[i]);
        holder.engineName.setText(engineNames[i]);
        return view1;
    }
}
