/*
 * Adapts a list of strings to dialog list rows. getView inflates a row only when no recycled view
 * is given, and keeps its child views in an AttrsItemViewHolder stored as the row's tag. It then
 * sets the text and the divider visibility for the position.
 */
package com.seldeto.index.aceracn.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;

import java.util.ArrayList;

/**
 * List adapter for the text items of a dialog list
 */
class AttrsListAdapter extends BaseAdapter {
    /**
     * Reassigned on every getView call, so it refers to the row being filled only during that
     * call.
     */
    AttrsItemViewHolder holder;
    private final ArrayList items;
    private final Context context;

    AttrsListAdapter(final ArrayList items, final Context context) {
        this.items=items;
        this.context=context;
    }

    public String getItemText(final int position) {
        // Each element is cast to String, so a non-String element throws ClassCastException.
        return (String)this.items.get(position);
    }

    @Override
    public int getCount() {return items.size();}
    @Override
    public Object getItem(int position) {return getItemText(position);}
    @Override
    public long getItemId(int position) {return position;}
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView;

        // A null convertView means there is no row to reuse, so a new row is inflated and its
        // child views are looked up once.
        if(convertView==null) {
            rowView=inflater.inflate(R.layout.attrs_dialog_list_item, null);

            holder=new AttrsItemViewHolder(this);
            holder.textView=(TextView)rowView.findViewById(R.id.text_attrs);
            holder.headDivider=rowView.findViewById(R.id.divider_head);
            holder.tailDivider=rowView.findViewById(R.id.divider_tail);

            rowView.setTag(holder);
        } else {
            rowView=convertView;
            holder=(AttrsItemViewHolder)rowView.getTag();
        }

        holder.textView.setText((CharSequence)this.items.get(position));

        // Only row 0 shows the head divider, and every row shows the tail divider. With three
        // rows, one line appears above row 0 and one below each row.
        if(position==0) {
            holder.headDivider.setVisibility(View.VISIBLE);
            holder.tailDivider.setVisibility(View.VISIBLE);
        } else {
            holder.headDivider.setVisibility(View.GONE);
            holder.tailDivider.setVisibility(View.VISIBLE);
        }

        return rowView;
    }
}
