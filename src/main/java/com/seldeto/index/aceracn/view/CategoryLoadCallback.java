package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;

import com.seldeto.index.aceracn.menu.MediaItem;
import com.seldeto.index.aceracn.utils.ImageCallback;

/**
 * Puts a loaded icon on the row holder and caches it on the MediaItem given at construction.
 */
class CategoryLoadCallback implements ImageCallback
{
    final ProfileCategoryListAdapter			adapter;
    private final MediaItem 					item;
    CategoryViewHolder 						holder;
    
    CategoryLoadCallback(ProfileCategoryListAdapter profileCategoryAdapter, MediaItem item)
    {
	    this.adapter = profileCategoryAdapter;
	    this.item = item;
    }
    
    @Override
    public void onBitmapLoaded( Bitmap bitmap, int Tag, String path )
    {
		// If the row has since been rebound to another position, the bitmap is discarded, neither
		// shown nor cached. setHolder must run before a load completes.
		if (this.holder.position == Tag)
    	{		
    		holder.icon.setImageBitmap(bitmap);
    		item.setImage(bitmap);
    	}
    }
    
    @Override
    public void setHolder( Object tag )
    {
	    // The tag must be a CategoryViewHolder.
	    holder = (CategoryViewHolder)tag;
    }
}
