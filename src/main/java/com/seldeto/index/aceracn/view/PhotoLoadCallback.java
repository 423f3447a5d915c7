/*
 * Receives a finished page image for PhotoPagerAdapter and shows it on that page if the page still
 * has a view. setHolder stores the page position the load was started for, and onBitmapLoaded acts
 * only when the reported tag matches it.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ViewHolder;
import com.seldeto.index.aceracn.utils.ImageCallback;

class PhotoLoadCallback implements ImageCallback
{
    int 									position;
    
    final PhotoPagerAdapter					adapter;
    
    PhotoLoadCallback(PhotoPagerAdapter adapter)
    {
	    this.adapter = adapter;
    }
    
    @Override
    public void onBitmapLoaded( Bitmap bitmap, int Tag, String path )
    {

        if (position == Tag)
        {
            View view = ((ViewHolder) adapter.items.get(Tag)).getView();

            // A null view means the page was destroyed before the load finished, so the result is
            // dropped; otherwise the spinner is hidden even when no bitmap arrived.
            if (view != null)
            {
                ImageView imageView = (ImageView) view.findViewById(R.id.pager_image);

                if (bitmap != null)
                {
                    imageView.setImageBitmap(bitmap);
                    ((ViewHolder) adapter.items.get(Tag)).setThumbnail(bitmap);
                }

                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
                progressBar.setVisibility(View.GONE);
            }
        }
        
    }
    
    @Override
    public void setHolder( Object tag )
    {
	    position = (Integer) tag;
    }
}
