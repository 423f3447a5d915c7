package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;

import com.seldeto.index.aceracn.menu.MediaItem;
import com.seldeto.index.aceracn.utils.ImageCallback;

/**
 * Puts a loaded profile icon on its row and caches it on the MediaItem at the tagged position.
 */
class ProfileListLoadCallback implements ImageCallback
{
    final ProfileListAdapter					adapter;
    
    ProfileViewHolder 						holder;
    
    ProfileListLoadCallback(ProfileListAdapter profileListAdapter)
    {
    	this.adapter = profileListAdapter;
    }
    
	@Override
    public void onBitmapLoaded( Bitmap bitmap, int Tag, String path )
    {
		// setHolder must run before a load completes. Loads for a row that has since been rebound to
		// another position are dropped.
		if (this.holder.position == Tag)
    	{		
    		holder.icon.setImageBitmap(bitmap);
    		((MediaItem) adapter.items.get(Tag)).setImage(bitmap);
    	}
    }
    
	@Override
    public void setHolder( Object tag )
    {
	    // The tag must be a ProfileViewHolder.
	    holder = (ProfileViewHolder)tag;
    }
}
