/*
 * Binds a list of EventInfo contact entries to reusable row views. getView inflates a row once,
 * keeps its views in a ListItemHolder stored as the view tag, and reuses that holder when a row is
 * recycled. Each row shows the date and time as title and subtitle, hiding either when blank. The
 * entry's title acts as the contact type and picks the icon and the detail line.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.EventInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

public class ContactListAdapter extends BaseAdapter
{

    private Context context;
    private Context secondaryContext;
    private ArrayList items;

    public ContactListAdapter( Context context, Context secondaryContext, ArrayList items)
    {
        this.context = context;
        this.secondaryContext = secondaryContext;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem( int index )
    {
        return items.get(index);
    }

    @Override
    public long getItemId( int index )
    {
        // The row id is just its index in the list.
        return index;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {

        ListItemHolder holder;

        if( convertView == null )
        {
            // Only a fresh row does the findViewById lookups; the holder stored as the tag lets
            // recycled rows skip them.
            convertView = LayoutInflater.from(context).inflate(R.layout.contact_list_item, null);

            holder = new ListItemHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.subTitle = (TextView) convertView.findViewById(R.id.subtitle);
            holder.date = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag( holder );
        }
        else
        {
            holder = (ListItemHolder) convertView.getTag();
        }

        EventInfo item = (EventInfo)items.get( position);

        String str = item.getDate();
        // A null, empty or all-whitespace date hides the title line, so a recycled row does not
        // show the previous entry's date.
        if ( str == null || str.trim().equals("") )
            holder.title.setVisibility(View.GONE);
        else
        {
        	holder.title.setVisibility(View.VISIBLE);
        	holder.title.setTextColor(AppUtils.getInstance().getTitleColor());
        	holder.title.setText(str);
        }

        str = item.getTime();
        if ( str == null || str.trim().equals("") )
            holder.subTitle.setVisibility(View.GONE);
        else
        {
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.subTitle.setText(str);
        }

        str = item.getTitle();
        // The type string picks the icon and the detail line: email shows the venue field, tel
        // shows the price field, LINE shows only its icon, and any other type hides the detail
        // line.
        if( str.equals("email"))
        {
            holder.image.setImageResource( R.drawable.contact_email );
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(item.getVenue());
        }
        else if( str.equals("tel"))
        {
            holder.image.setImageResource( R.drawable.contact_phone );
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(item.getPrice());
        }
        else if( str.equals("LINE"))
        {
            holder.image.setImageResource( R.drawable.contact_line );
            holder.date.setVisibility(View.GONE);
        }
        else
        {
            holder.date.setVisibility(View.GONE);
        }

        return convertView;
    }

}
