/*
 * Receives the bitmap loaded for one map category row and shows it only if the row's holder still
 * belongs to the same position.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;

import com.seldeto.index.aceracn.menu.PageItem;
import com.seldeto.index.aceracn.utils.ImageCallback;

class MapCategoryImageCallback
    implements ImageCallback
{
	final MapCategoryListAdapter adapter;
    private final PageItem item;
	
    MapCategoryImageCallback(MapCategoryListAdapter mapcategorylistadapter, PageItem pageitem)
    {
    	adapter = mapcategorylistadapter;
        item = pageitem;
    }

    public void onBitmapLoaded(Bitmap bitmap, int i, String s)
    {
        // Rows are recycled. If the holder now shows another position, say 10 while this load was
        // for 3, the bitmap is dropped and not stored on the item.
        if (holder.position == i)
        {
            holder.icon.setImageBitmap(bitmap);
            // Storing the bitmap on the item lets the next bind show it at once without loading it
            // again.
            item.setImage(bitmap);
        }
    }

    public void setHolder(Object obj)
    {
        holder = (MapCategoryViewHolder)obj;
    }

    MapCategoryViewHolder holder;
}
