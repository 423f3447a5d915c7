/*
 * Binds a list of TextInfo records to job rows. getView either reuses a recycled row through its
 * cached view holder or inflates a new row and caches its views. It then copies seven fields of
 * the record into the row's text views. Each optional field is shown with its label only when it
 * is non-blank and is hidden otherwise, so a reused row never keeps a stale optional value.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.TextInfo;

import java.util.ArrayList;

public class JobListAdapter extends BaseAdapter
{

    /**
     * The backing list is used as given; every element must be a TextInfo, because getView casts
     * it.
     */
    private ArrayList items;
    private Context context;
    private static String LOG_TAG = "JobListAdapter";

    public JobListAdapter(Context context1, ArrayList arraylist)
    {
        context = context1;
        items = arraylist;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        return items.get(i);
    }

    public long getItemId(int i)
    {
        // The id is simply the position, so an id does not follow its item if the list is
        // reordered.
        return (long)i;
    }

    public android.view.View getView(final int position, View view, ViewGroup viewgroup)
    {
    	JobListViewHolder holder;
        // A null view means there is no row to recycle. A new row is inflated, and every child
        // lookup is cached in a holder stored as its tag, so later binds skip findViewById.
        if (view == null)
        {
            holder = new JobListViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.job_adapterlist, null);
            holder.title = (TextView)view.findViewById(R.id.title);
            holder.typeLayout = (RelativeLayout)view.findViewById(R.id.type_layout);;
            holder.type = (TextView)view.findViewById(R.id.type);
            holder.content = (TextView)view.findViewById(R.id.content);
            holder.salaryTitle = (TextView)view.findViewById(R.id.salary_title);
            holder.salaryContent = (TextView)view.findViewById(R.id.salary_content);
            holder.timeContent = (TextView)view.findViewById(R.id.time_content);
            holder.timeTitle = (TextView)view.findViewById(R.id.time_title);
            holder.placeTitle = (TextView)view.findViewById(R.id.place_title);
            holder.placeContent = (TextView)view.findViewById(R.id.place_content);
            holder.contactTitle = (TextView)view.findViewById(R.id.contact_title);
            holder.contactContent = (TextView)view.findViewById(R.id.contact_content);
            view.setTag(holder);
        } else
        {
            holder = (JobListViewHolder)view.getTag();
        }  
        
        // TextInfo fields map to row slots as follows: name to title, title to type, author to
        // content, url to salary, status to time, tag to place and description to contact. Blank
        // means null or whitespace only, for example "  ".
        TextInfo item2 = (TextInfo)items.get(position);
        String data2 =  item2.getName();
        // Title has no hide branch, so a blank name leaves whatever text the reused view already
        // holds; content below works the same way.
        if ((data2 != null) && (!data2.trim().equals("")))
        {
        	holder.title.setText(data2);
        }

        data2 = item2.getTitle();
        if ((data2 != null) && (!data2.trim().equals("")))
        {
        	holder.type.setText(data2);
        	holder.type.setVisibility(View.VISIBLE);
        	holder.typeLayout.setVisibility(View.VISIBLE);
        } else
        {

        	// Both the label and its enclosing layout are hidden, so the empty type slot takes no
        	// space.
        	holder.type.setVisibility(View.GONE);
        	holder.typeLayout.setVisibility(View.GONE);
        }
        
        data2 = item2.getAuthor();
        if ((data2 != null) && (!data2.trim().equals("")))
        {
        	holder.content.setText(data2);
        }
        
        data2 = item2.getUrl();
        if ((data2 != null) && (!data2.trim().equals("")))
        {
        	holder.salaryContent.setText(data2);
        	holder.salaryTitle.setVisibility(View.VISIBLE);
        	holder.salaryContent.setVisibility(View.VISIBLE);
        } else{
        	holder.salaryTitle.setVisibility(View.GONE);
        	holder.salaryContent.setVisibility(View.GONE);
        }
        
        data2 = item2.getStatus();
        if ((data2 != null) && (!data2.trim().equals("")))
        {
        	holder.timeContent.setText(data2);
        	holder.timeTitle.setVisibility(View.VISIBLE);
        	holder.timeContent.setVisibility(View.VISIBLE);
        } else{
        	holder.timeTitle.setVisibility(View.GONE);
        	holder.timeContent.setVisibility(View.GONE);
        }
        
        data2 = item2.getTag();
        if ((data2 != null) && (!data2.trim().equals("")))
        {
        	holder.placeContent.setText(data2);
        	holder.placeTitle.setVisibility(View.VISIBLE);
        	holder.placeContent.setVisibility(View.VISIBLE);
        } else{
        	holder.placeTitle.setVisibility(View.GONE);
        	holder.placeContent.setVisibility(View.GONE);
        }
        
        data2 = item2.getDescription();
        if ((data2 != null) && (!data2.trim().equals("")))
        {
        	holder.contactContent.setText(data2);
        	holder.contactTitle.setVisibility(View.VISIBLE);
        	holder.contactContent.setVisibility(View.VISIBLE);
            // Linkify.ALL is set last, so it is the mask in effect: phone numbers and web and
            // email addresses in the description become links. LinkMovementMethod makes those
            // links respond to taps.
            holder.contactContent.setLinkTextColor(this.context.getResources().getColor(R.color.link_blue));
            holder.contactContent.setAutoLinkMask(Linkify.PHONE_NUMBERS);
            holder.contactContent.setAutoLinkMask(Linkify.WEB_URLS);
            holder.contactContent.setAutoLinkMask(Linkify.ALL);
            holder.contactContent.setMovementMethod(LinkMovementMethod.getInstance());
            holder.contactContent.setMovementMethod(LinkMovementMethod.getInstance());
        	
        } else{
        	holder.contactTitle.setVisibility(View.GONE);
        	holder.contactContent.setVisibility(View.GONE);
        }
        
        return view;
    }

}
