/*
 * Receives a loaded profile photo for ProfileInfoPagerAdapter. setHolder stores the page position.
 * When the reported tag matches and the page still has a view, the loaded bitmap is shown, the
 * item keeps a copy for later reuse, and the spinner is hidden.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.PreviewItem;
import com.seldeto.index.aceracn.utils.ImageCallback;

class ProfileInfoLoadCallback implements ImageCallback
{
    final ProfileInfoPagerAdapter					adapter;
    int 									position;

	ProfileInfoLoadCallback(ProfileInfoPagerAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
    public void onBitmapLoaded( Bitmap bitmap, int Tag, String path )
    {

        if (position == Tag)
        {
            View view = ((PreviewItem) adapter.items.get(Tag)).getView();

            if (view != null)
            {
                ImageView imageView = (ImageView) view.findViewById(R.id.image);

                // A null bitmap leaves the image empty but still hides the spinner. A non-null one
                // is stored on the item first and then replaced by a scaled copy of itemWidth by
                // itemHeight, so only the scaled copy stays on the item.
                if (bitmap != null)
                {
                    ((PreviewItem) adapter.items.get(Tag)).setIcon(bitmap);
                    if (bitmap != null)
                    {
                    	// The item keeps a copy scaled to the page size; the view shows the loaded bitmap
                    	Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, adapter.itemWidth, adapter.itemHeight, false);
                    	((PreviewItem) adapter.items.get(Tag)).setIcon(scaledBitmap);
                    }
                    imageView.setImageBitmap(bitmap);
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
