/*
 * Shows map categories as rows with an icon and up to three text lines. For each PageItem, getView
 * shows a bitmap already stored on the item at once. Otherwise it clears the icon and starts an
 * ImageLoadTask with a MapCategoryImageCallback tied to the row's holder. That callback fills the
 * icon later, but only if the row was not recycled in the meantime. The thumbnail size is fixed in
 * the constructor from the display metrics.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.PageItem;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class MapCategoryListAdapter extends BaseAdapter
{
    private Context context;
    private ArrayList items;
    private BitmapFactory.Options decodeOptions;
    public ImageCallback imageCallback;
    private DisplayMetrics metrics;
    public MapCategoryViewHolder currentHolder;
    private int thumbSize;

    public MapCategoryListAdapter(Context context1, ArrayList arraylist, DisplayMetrics displaymetrics)
    {
        
    	context = context1;
        items = arraylist;
        metrics = displaymetrics;
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inScaled = false;
        decodeOptions.inSampleSize = 2;
        decodeOptions.inDensity = metrics.densityDpi;
        // The screen height in dp picks the thumbnail size. With density 2.0 and a height of 1920
        // px, 1920 / 2 = 960 dp is over 900, so thumbSize is 100 * 2 = 200 px; at 800 dp it would
        // be 80 * 2 = 160 px.
        if (metrics.heightPixels / metrics.density > 900F)
            thumbSize = (int)(100F * metrics.density);
        else
            thumbSize = (int)(80F * metrics.density);
        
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
        return (long)i;
    }

    public android.view.View getView(final int position, View view, ViewGroup viewgroup)
    {
        // A row is inflated only when no recycled view is given. Its holder is stored as the tag
        // and read back just below, for both new and recycled rows.
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.map_category_list_item, null);
            MapCategoryViewHolder mapcategoryviewholder = new MapCategoryViewHolder();
            mapcategoryviewholder.icon = (ImageView)view.findViewById(R.id.icon);
            mapcategoryviewholder.title = (TextView)view.findViewById(R.id.title);
            // The title color is taken from the theme once, when the row is created, not on every
            // bind.
            mapcategoryviewholder.title.setTextColor(AppUtils.getThemeColors().getTitleColor());
            mapcategoryviewholder.content = (TextView)view.findViewById(R.id.content);
            mapcategoryviewholder.subContent = (TextView)view.findViewById(R.id.subContent);
            view.setTag(mapcategoryviewholder);
        }
        MapCategoryViewHolder mapcategoryviewholder1 = (MapCategoryViewHolder)view.getTag();
        // Recording the position lets a late image callback tell whether this holder still shows
        // the same item.
        mapcategoryviewholder1.position = position;
        String tempstring = null;
        PageItem pageitem = (PageItem)items.get(position);
        Bitmap bitmap = pageitem.getImage();
        ImageView imageview = mapcategoryviewholder1.icon;
        // Both fields are overwritten on every bind; each callback keeps its own holder through
        // setHolder.
        currentHolder = mapcategoryviewholder1;
        if (bitmap == null)
        {
            // The icon is cleared first so a recycled row does not show the previous item's icon
            // until the load finishes.
            imageview.setImageBitmap(null);
            ImageLoadTask task;
            imageCallback = new MapCategoryImageCallback(this, pageitem);
            imageCallback.setHolder(currentHolder);
            tempstring = (new StringBuilder()).append("Map_Category_").append(pageitem.getUrl()).toString();
            // thumbSize is passed for both size arguments, along with the position that the
            // callback later compares against the holder.
            task = new ImageLoadTask(context, "Map", tempstring, pageitem.getStatus(), pageitem.getCode(), thumbSize, thumbSize, position, imageCallback);
            try
            {
                // executeOnExecutor exists only from API level 11; on older versions, execute is
                // used instead.
                if (Build.VERSION.SDK_INT >= 11)
                    task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
                else
                    task.execute(new Void[0]);
            }
            catch (Exception exception)
            {
                // A failure to start the task is only logged, and the icon stays cleared for this
                // bind.
                Log.e("MapCategoryListAdapter", (new StringBuilder()).append("Exception e = ").append(exception).toString());
            }
        } else
        {
            mapcategoryviewholder1.icon.setImageBitmap(bitmap);
        }
        tempstring = pageitem.getTitle();
        // Each text line is hidden only when its value is null; an empty string still shows the
        // line.
        if (tempstring != null)
        {
            mapcategoryviewholder1.title.setVisibility(View.VISIBLE);
            mapcategoryviewholder1.title.setText(tempstring);
        } else
        {
            mapcategoryviewholder1.title.setVisibility(View.GONE);
        }
        tempstring = pageitem.getAuthor();
        if (tempstring != null)
        {
            mapcategoryviewholder1.content.setVisibility(View.VISIBLE);
            mapcategoryviewholder1.content.setText(tempstring);
        } else
        {
            mapcategoryviewholder1.content.setVisibility(View.GONE);
        }
        tempstring = pageitem.getDescription();
        if (tempstring != null)
        {
            mapcategoryviewholder1.subContent.setVisibility(View.VISIBLE);
            mapcategoryviewholder1.subContent.setText(tempstring);
        } else
        {
            mapcategoryviewholder1.subContent.setVisibility(View.GONE);
        }
        return view;
    }
}
