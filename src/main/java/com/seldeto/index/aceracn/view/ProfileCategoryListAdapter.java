/*
 * Binds MediaItem category entries to list rows with an icon, title, content and sub-content.
 * getView recycles row views through a CategoryViewHolder kept as the view tag and stamps it with
 * the current position. When an item has no cached image, its row starts an ImageLoadTask with a
 * CategoryLoadCallback. On completion that callback sets the icon and stores the bitmap on the
 * item only if the holder still shows the same position.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.MediaItem;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class ProfileCategoryListAdapter extends BaseAdapter
{

    private Context                            context;

    private ArrayList items;
    private String baseName;
    
    private DisplayMetrics                      metrics             = null;
    private int                                 iconSize            = 0;
    
    public ImageCallback 						imageCallback;
    public CategoryViewHolder					holder;
    
    public ProfileCategoryListAdapter(Context context, String baseName, ArrayList items, DisplayMetrics displayMetrics)
    {
        this.context = context;
        this.items = items;
        this.baseName = baseName;
        metrics = context.getResources().getDisplayMetrics();
        // Icons are larger on tall screens: 1920 pixels high at density 3 is 640 dp, not above
        // 900, so the icon is 3 * 80 = 240 pixels square; a screen 1280 dp high at density 2 would
        // get 200 pixels.
        if(displayMetrics.heightPixels / displayMetrics.density > 900)
        	iconSize = (int)(displayMetrics.density * 100);
    	else
    		iconSize = (int)(displayMetrics.density * 80);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int index)
    {
        return items.get(index);
    }

    @Override
    public long getItemId(int index)
    {
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	CategoryViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.profile_category_list_item, null);
            holder = new CategoryViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.title.setTextColor(AppUtils.getInstance().getTitleColor());
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.subContent = (TextView) convertView.findViewById(R.id.subContent);
            convertView.setTag(holder);
        }
        else
    	{
        	holder = (CategoryViewHolder)convertView.getTag();
    		// Clearing the recycled icon keeps the previous row's image from showing while the new
    		// one loads.
    		holder.icon.setImageBitmap(null);
    	}
        
        // This position must be set before the load starts, since the callback compares it with
        // the tag the load reports.
        holder.position = position;
        
        MediaItem item = (MediaItem) items.get(position);

        Bitmap bitmap = item.getImage();
        ImageView imageView = holder.icon;
        this.holder = holder;
        if (bitmap == null)
        {
            imageCallback = new CategoryLoadCallback(this, item);
            imageCallback.setHolder(this.holder);
            // The icon file name is the base name, _Category_, and the item's quality value; the
            // load size is iconSize in both directions.
            String iconName = baseName + "_Category_" + item.getQuality();
            ImageLoadTask task = new ImageLoadTask(context, baseName, iconName, item.getFormat(), item.getLanguage(), iconSize, iconSize, position, imageCallback);
        	try{
            // From API 11 on, each load runs on a fresh cached thread pool; a failure to start is
            // only logged, leaving the icon empty.
            if (android.os.Build.VERSION.SDK_INT >= 11)
            	task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[]{} );
            else
            	task.execute(new Void[]{});
        	} catch (Exception e) {
        		Log.e( "ProfileCategoryListAdapter", "Exception e = " + e );
        	}
        }
        else
        {
            holder.icon.setImageBitmap(bitmap);
        }        

        String text = item.getTitle();
        // Each text line is shown only when its value is non-null and hidden otherwise, so a
        // recycled row does not keep old text; an empty string still shows an empty line.
        if (text != null)
        {
        	holder.title.setVisibility(View.VISIBLE);        	
        	holder.title.setText(text);
        }
        else holder.title.setVisibility(View.GONE);            
    
        text = item.getCaption();
        if (text != null)
        {
        	holder.content.setVisibility(View.VISIBLE);
        	holder.content.setText(text);
        }
        else holder.content.setVisibility(View.GONE);
    
        text = item.getSource();
        if (text != null)
        {
        	holder.subContent.setVisibility(View.VISIBLE);
        	holder.subContent.setText(text);
        }
        else holder.subContent.setVisibility(View.GONE);

        return convertView;
    }
}
