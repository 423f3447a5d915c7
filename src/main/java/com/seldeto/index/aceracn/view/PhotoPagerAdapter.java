/*
 * Supplies full-screen photo pages to a ViewPager from a list of ViewHolder items. Each item
 * caches its page view and a loaded bitmap. instantiateItem reuses or inflates the view, then
 * either shows the cached bitmap or starts an ImageLoadTask whose PhotoLoadCallback fills the page
 * later. destroyItem detaches the view and recycles the cached bitmap, so a page scrolled back
 * into range loads its image again.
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
import android.widget.ProgressBar;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ViewHolder;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;
import com.seldeto.index.aceracn.utils.touchimage.DisplayType;
import com.seldeto.index.aceracn.utils.touchimage.ImageViewTouch;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class PhotoPagerAdapter extends PagerAdapter
{

    ArrayList									items				= null;

    private Context                             context;
    

    private BitmapFactory.Options				decodeOptions		= null;
    private String                              baseName            = null;
    private DisplayMetrics                      metrics             = null;

    private int									imageWidth;
    private int									imageHeight;
    
    public ImageCallback 						imageCallback;

    
    public PhotoPagerAdapter(Context context, String baseName, ArrayList items, DisplayMetrics metrics)
    {
        this.context = context;
        this.baseName = baseName;
        this.items = items;
        this.metrics = metrics;
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inScaled = false;
        decodeOptions.inPurgeable = true;
        decodeOptions.inInputShareable = true;
        decodeOptions.inDensity = metrics.densityDpi;
        // The target size is in dp, not pixels: 1080x1920 pixels at density 3 gives a width of 360
        // and a height of 640, which is not above 900, so the height becomes 590.
        imageWidth = (int) ((float)metrics.widthPixels / metrics.density);
        float imageHeightDpUnit = (float)metrics.heightPixels / metrics.density;
        if(imageHeightDpUnit > 900)
        	imageHeight = (int) imageHeightDpUnit - 60;
        else
        	imageHeight = (int) imageHeightDpUnit - 50;
    }
    
    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object)
    {
        // Returning POSITION_NONE makes the pager drop and rebuild every page when the data set
        // changes.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position)
    {
        ViewHolder holder = (ViewHolder) items.get(position);
        View view = holder.getView();
        // A cached view that is still attached to a parent cannot be added again, so a new one is
        // inflated; a detached cached view is reused as is, skipping the load.
        if (view == null || view.getParent() != null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.photo_pager_item, null);
            holder.setView(view);
            Bitmap thumbnail = holder.getThumbnail();
            ImageViewTouch imageView = (ImageViewTouch) view.findViewById(R.id.pager_image);
            imageView.setDisplayType(DisplayType.FIT_TO_SCREEN);

            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
            if (thumbnail == null)
            {
                progressBar.setVisibility(View.VISIBLE);
                String Tag = String.valueOf(position);
                imageCallback = new PhotoLoadCallback(this);
                imageCallback.setHolder(position);
                
                // The file name joins the base name and the item's tooltip with an underscore, and
                // the position is passed as the tag the callback compares against.
                String photoName = baseName + "_" + holder.getTooltip();
                ImageLoadTask task = new ImageLoadTask(context, baseName, photoName, holder.getCaption(), holder.getHint(), imageWidth, imageHeight, position, imageCallback);
            	try{
                // From API 11 on, each task runs on its own new cached thread pool so loads run in
                // parallel; older releases use the default execute. A failure to start is only
                // logged, and the spinner stays visible.
                if (android.os.Build.VERSION.SDK_INT >= 11)
                	task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[]{} );
                else
                	task.execute(new Void[]{});
            	} catch (Exception e) {
            		Log.e( "PhotoPagerAdapter", "Exception e = " + e );
            	}
            }
            else
            {
                progressBar.setVisibility(View.GONE);
                imageView.setImageBitmap(thumbnail);
            }
        }

        ((ViewPager) container).addView(view);
        
        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ViewHolder holder = (ViewHolder) items.get(position);  
        if(holder.getView() != null)        
            holder.setView(null);
        
        Bitmap bitmap = holder.getThumbnail();
        if(bitmap != null)
        {
        	// Recycling frees the bitmap memory; clearing the reference stops later binds from
        	// drawing a recycled bitmap and makes the next instantiate reload it.
        	bitmap.recycle();
        	holder.setThumbnail(null);
        }

        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view.equals(object);
    }
}
