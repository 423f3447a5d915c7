/*
 * Adapter that binds a list of MediaItem objects to list rows. getView reuses old rows through a
 * view holder kept in the row's tag, then sets every field again because a reused row still shows
 * the previous item. Blank fields hide their view. When the item is playing, the caption becomes a
 * bold, clickable link with a ShareClickListener built from the item's title and duration.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.MediaItem;

import java.util.ArrayList;

public class SearchResultAdapter extends BaseAdapter {
   
   Context context;
   Context parentContext;
   /**
    * A raw list; getView casts each entry to MediaItem, so an entry of any other type fails there.
    */
   private ArrayList items;
   
   public SearchResultAdapter(Context context, Context parentContext, ArrayList items) {
      this.context = context;
      this.parentContext = parentContext;
      this.items = items;
   }
   
   @Override
   public int getCount() {
      return items.size();
   }

   @Override
   public Object getItem(int position) {
      return items.get(position);
   }

   @Override
   public long getItemId(int position) {
      // The row id is just the position, so ids follow list order rather than the items
      // themselves.
      return position;
   }

   @Override
   public View getView(int position, View oldView, ViewGroup parent) {
      
      View myView = oldView;
      CatalogItemViewHolder viewHolder;
      
      // A null old view means there is no row to recycle: one is inflated and its four text views
      // are cached in a holder, so later calls skip findViewById.
      if(oldView==null){
         LayoutInflater layoutInflator = LayoutInflater.from(context);
         myView = layoutInflator.inflate(R.layout.call_list_item, null);
         
         viewHolder = new CatalogItemViewHolder();
         viewHolder.titleView = (TextView) myView.findViewById (R.id.title);
         viewHolder.subtitleView = (TextView) myView.findViewById (R.id.subTitle);
         viewHolder.countView = (TextView) myView.findViewById (R.id.content);
         viewHolder.dateView = (TextView) myView.findViewById (R.id.subContent);
         
         myView.setTag(viewHolder);
      }else{
        viewHolder = (CatalogItemViewHolder) myView.getTag();
      }
      
      MediaItem item = (MediaItem) items.get(position);

      //title
      String title = item.getTitle();
      // Null, empty or whitespace-only values hide the view, so a title of "  " becomes GONE; the
      // same rule holds for every field below.
      if(title != null && !title.trim().equals("")){
         viewHolder.titleView.setVisibility(View.VISIBLE);
         viewHolder.titleView.setText(title);
      }else{
         viewHolder.titleView.setVisibility(View.GONE);
      }
      
      //subtitle
      String subTitle = item.getSubtitle();
      if(subTitle != null && !subTitle.trim().equals("")){
         viewHolder.subtitleView.setText(subTitle);
         viewHolder.subtitleView.setVisibility(View.VISIBLE);         
      }else{
         viewHolder.subtitleView.setVisibility(View.GONE);
      }
      
      //caption, clickable when the item is playing
      String count = item.getCaption();
      if(count != null && !count.trim().equals("")){
         viewHolder.countView.setVisibility(View.VISIBLE);
         viewHolder.countView.setText(count);
         
         // Both branches set clickable, color and typeface, so a recycled row from a playing item
         // does not keep the link style.
         if (item.getPlaying()) {

            String duration = item.getDuration();
            // The title is what reaches the share listener as its url argument, together with the
            // duration.
            String url = item.getTitle();

            viewHolder.countView.setClickable(true);
            viewHolder.countView.setTextColor(context.getResources().getColor(R.color.link_blue));
            viewHolder.countView.setTypeface(null, Typeface.BOLD);

            View.OnClickListener listener = new ShareClickListener(this, url, duration);
            viewHolder.countView.setOnClickListener(listener);

         } else {

            viewHolder.countView.setClickable(false);
            viewHolder.countView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.countView.setTypeface(null, Typeface.NORMAL);

         }
      
      }else{
         // For a blank caption only the visibility changes; any listener and style left from an
         // earlier item stay on the hidden view.
         viewHolder.countView.setVisibility(View.GONE);
      }
      
      //source
      String name = item.getSource();
      if(name != null && !name.trim().equals("")){
         viewHolder.dateView.setText(name);
         viewHolder.dateView.setVisibility(View.VISIBLE);
      }else{
         viewHolder.dateView.setVisibility(View.GONE);
      }
      
      return myView;
   }

   
}
