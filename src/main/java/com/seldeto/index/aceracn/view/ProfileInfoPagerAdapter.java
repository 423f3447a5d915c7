/*
 * Feeds profile photo pages to a ViewPager from a list of PreviewItem entries. Each item caches
 * its page view and icon bitmap. instantiateItem inflates a view only when the item has none, then
 * shows the cached icon or starts an ImageLoadTask whose ProfileInfoLoadCallback fills it in.
 * destroyItem clears the cached view and recycles the icon, so the next visit reloads the photo.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.PreviewItem;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class ProfileInfoPagerAdapter extends PagerAdapter
{

    private Context context;

    ArrayList items = null;

    private BitmapFactory.Options decodeOptions = null;

    private DisplayMetrics                      metrics             = null;

    int                                         itemWidth;
    int                                         itemHeight;
    public ImageCallback imageCallback;
    

    public ProfileInfoPagerAdapter(Context context, ArrayList items, DisplayMetrics metrics)
    {
        this.context = context;
        this.items = items;
        this.metrics = metrics;
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inScaled = false;
        decodeOptions.inDensity = metrics.densityDpi;
        decodeOptions.inInputShareable = true;
        decodeOptions.inPurgeable = true;
        
        // Pages are the screen width minus a 20 dp border, at a 3:2 ratio: 1080 pixels at density
        // 2 gives a border of 40, a width of 1080 - 40 + 1 = 1041 and a height of 1041 * 2 / 3 =
        // 694.
        int borderDp = (int) (20 * metrics.density + 0.5f);
        itemWidth = metrics.widthPixels - borderDp + 1;
        itemHeight = itemWidth * 2 / 3;
    }
    
    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object instantiateItem(View container, int position)
    {
        PreviewItem media = (PreviewItem) items.get(position);
        View view = media.getView();
        // Only an item with no cached view gets a new page; a cached view is reused and added
        // directly, with no reload.
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.profile_information_pager_layout, null);
            media.setView(view);
            Bitmap thumbnail = media.getIcon();           
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            if (thumbnail == null)
            {
                String Tag = String.valueOf(position);
                imageCallback = new ProfileInfoLoadCallback(this);
                imageCallback.setHolder(position);
                // Photos are looked up under the ProfilePhoto base name plus the item's subtitle,
                // at the page size, and tagged with the position the callback checks.
                String photoName = "ProfilePhoto_" + media.getSubtitle();
                ImageLoadTask task = new ImageLoadTask(context, "ProfilePhoto", photoName, media.getBadge(), media.getStatus(), itemWidth, itemHeight, position, imageCallback);
                try{
                	if (android.os.Build.VERSION.SDK_INT >= 11)
                	 	task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[]{} );
                	else
                		task.execute(new Void[]{});
                    	} catch (Exception e) {
                    		Log.e( "ProfileInformationPagerAdapter", "Exception e = " + e );
                }
                
                // The minimum size holds the page at its final dimensions while the image view is
                // still empty.
                imageView.setMinimumHeight(itemHeight);
            	imageView.setMinimumWidth(itemWidth);
            }
            else
            {
                imageView.setImageBitmap(thumbnail);
            }
        }

        ((ViewPager) container).addView(view);

        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        PreviewItem media = (PreviewItem) items.get(position);        
        if(media.getView() != null)        
            media.setView(null);
        
        Bitmap thumbnail = media.getIcon();
        // Recycling releases the bitmap's memory, and clearing the field keeps the recycled bitmap
        // from being shown again.
        if(thumbnail != null)
        {
        	thumbnail.recycle();
        	media.setIcon((Bitmap) null);
        }

        ((ViewPager) container).removeView((View) object);
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view.equals(object);
    }
}
