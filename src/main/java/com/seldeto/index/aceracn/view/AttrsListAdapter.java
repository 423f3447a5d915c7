/*
 * Supplies the rows of the options dialog, each showing one string from the list passed in;
 * FavoriteListAdapter builds that list from the item's ScoreInfo names. A row is inflated once and
 * then reused through an AttrsViewHolder stored as its tag, so later calls only rebind the text
 * and dividers.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;

import java.util.ArrayList;

class AttrsListAdapter extends BaseAdapter {
	final FavoriteListAdapter adapter;
	/**
	 * Raw list; every element must be a String, or the cast in getAttr fails.
	 */
	private final ArrayList attrs;
	private final Context context;
    /**
     * Holder of the row bound most recently by getView, overwritten on each call.
     */
    AttrsViewHolder holder;

    AttrsListAdapter(FavoriteListAdapter favoriteListAdapter, ArrayList attrsToUse, Context contextToUse) {
    	adapter = favoriteListAdapter;
        attrs = attrsToUse;
        context = contextToUse;
    }

    public String getAttr(int index) {
        return (String)attrs.get(index);
    }

    @Override
    public int getCount() {
        return attrs.size();
    }

    @Override
    public Object getItem(int position) {
        return getAttr(position);
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listItem = convertView;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // child views are looked up once.
        if(convertView == null) {
            listItem = inflater.inflate(R.layout.attrs_dialog_list_item, null);
            holder = new AttrsViewHolder(this);
            holder.textView = (TextView)listItem.findViewById(R.id.text_attrs);
            holder.headDivider = listItem.findViewById(R.id.divider_head);
            holder.tailDivider = listItem.findViewById(R.id.divider_tail);
            listItem.setTag(holder);
        } else {
            holder = (AttrsViewHolder)listItem.getTag();
        }
        holder.textView.setText((CharSequence)attrs.get(position));
        // Only the first row shows the head divider while every row shows the tail divider, so
        // there is one line between rows and one above the first.
        if(position == 0) {
            holder.headDivider.setVisibility(View.VISIBLE);
            holder.tailDivider.setVisibility(View.VISIBLE);
        } else {
            holder.headDivider.setVisibility(View.GONE);
            holder.tailDivider.setVisibility(View.VISIBLE);
        }
        return listItem;
    }
}
