/*
 * Binds MediaItem profile entries to list rows with an optional photo, title, subtitle, content
 * and sub-content line. getView recycles rows through a ProfileViewHolder stored as the view tag.
 * When an item has a non-blank format value, its row shows the photo area and either the cached
 * image or a new ImageLoadTask. That task's ProfileListLoadCallback later shows the bitmap and
 * stores it on the item if the holder still carries the same position. Items flagged as playing
 * turn the content line into a link that opens a dialog through ProfileLinkClickListener.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.MediaItem;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class ProfileListAdapter extends BaseAdapter
{

    Context                                     context;

    Context hostContext;
    ArrayList items;
    private DisplayMetrics                      metrics             = null;
    private int                                 iconSize            = 0;
    public ImageCallback 						imageCallback;
    public ProfileViewHolder					holder;
   
    public ProfileListAdapter(Context context, Context hostContext, ArrayList items)
    {
        this.context = context;
        this.hostContext = hostContext;
        this.items = items;
        // metrics and displayMetrics are the same resource metrics. Icons get 100 dp when the
        // screen is more than 900 dp tall and 80 dp otherwise, so 1920 pixels at density 3 (640
        // dp) gives 240 pixels.
        metrics = context.getResources().getDisplayMetrics();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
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

    	ProfileViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.profile_list_item, null);
            holder = new ProfileViewHolder();
            holder.imageLayout = (RelativeLayout)convertView.findViewById(R.id.image_layout);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.title.setTextColor(AppUtils.getInstance().getTitleColor());
            holder.subTitle = (TextView) convertView.findViewById(R.id.subTitle);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.subContent = (TextView) convertView.findViewById(R.id.subContent);
            convertView.setTag(holder);
        }
        else
    	{
        	holder = (ProfileViewHolder)convertView.getTag();
    	}
        
        
        MediaItem item = (MediaItem) items.get(position);
        ImageView imageView = holder.icon;
        Bitmap bitmap = item.getImage();        
        String path = item.getFormat();
        // A null or blank format means the item has no photo, so the whole photo area is hidden
        // and no load is started.
        if(path == null || path.trim().equals(""))
        {
        	holder.imageLayout.setVisibility(View.GONE);        	
        }
        else
        {
        	holder.imageLayout.setVisibility(View.VISIBLE);
        	// The position is stamped only when a photo is shown, since only then can a load
        	// callback compare it.
        	holder.position = position;
        	
        	this.holder = holder;
        	if (bitmap == null)
        	{                
        		// The recycled icon is cleared before loading so the previous row's photo does not
        		// linger.
        		holder.icon.setImageBitmap(null);
        		imageCallback = new ProfileListLoadCallback(this);
        		imageCallback.setHolder(this.holder);
        		// Photos use the ProfilePhoto base name plus the item's path, loaded at iconSize
        		// square with the position as the tag.
        		String iconName = "ProfilePhoto_" + item.getPath();
        		ImageLoadTask task = new ImageLoadTask(context, "ProfilePhoto", iconName, item.getFormat(), item.getLanguage(), iconSize, iconSize, position, imageCallback);
        		try{
        			if (android.os.Build.VERSION.SDK_INT >= 11)
        				task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[]{});
        			else task.execute(new Void[]{});
        		} catch (Exception e) {
        			Log.e( "ProfileListAdapter", "Exception e = " + e );
        		}
        	}
        	else
        	{
        		holder.icon.setImageBitmap(bitmap);
        	}
        }
            

        String text = item.getTitle();
        // Each text line is hidden when null, empty or whitespace, so a recycled row cannot keep
        // the previous item's text.
        if(text == null || text.trim().equals(""))
        	holder.title.setVisibility(View.GONE);
        else
        {
        	holder.title.setVisibility(View.VISIBLE);
        	holder.title.setText(text);
        }
        
        text = item.getSubtitle();
        if(text == null || text.trim().equals(""))
        	holder.subTitle.setVisibility(View.GONE);
        else
        {
        	holder.subTitle.setText(text);
        	holder.subTitle.setVisibility(View.VISIBLE);
        }

        text = item.getCaption();
        if(text == null || text.trim().equals(""))
        	holder.content.setVisibility(View.GONE);
        else
        {
        	holder.content.setVisibility(View.VISIBLE);
        	holder.content.setText(text);
        	
        	// A playing item turns the content into a bold blue link; the listener gets the item's
        	// title and its duration value as the link target.
        	if(item.getPlaying())
        	{        		
        		text = item.getDuration();
        		String title = item.getTitle();        		
        		holder.content.setClickable(true);
        		holder.content.setTextColor(context.getResources().getColor(R.color.link_blue));
        		holder.content.setTypeface( null, Typeface.BOLD );
        		holder.content.setOnClickListener(new ProfileLinkClickListener(this, title, text));
        	}
        	else
        	{
        		// Other items reset clickability, colour and typeface, which a recycled row may
        		// still carry from a link row.
        		holder.content.setClickable(false);
    			holder.content.setTextColor(context.getResources().getColor(R.color.black));
    			holder.content.setTypeface( null, Typeface.NORMAL );
        	}
        }

        text = item.getSource();
        if(text == null || text.trim().equals(""))
        	holder.subContent.setVisibility(View.GONE);
        else
        {
        	holder.subContent.setText(text);
        	holder.subContent.setVisibility(View.VISIBLE);
        }

        
        return convertView;
    }
}
