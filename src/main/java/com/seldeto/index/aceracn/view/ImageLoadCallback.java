package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.view.View;

import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.utils.ImageCallback;

/**
 * Applies a finished thumbnail load to its row. It also stores the bitmap and key on the item, so
 * later binds show it without loading again.
 */
class ImageLoadCallback implements ImageCallback {
    final SearchResultAdapter2 adapter;
    private final ItemDetail item;
    ViewHolder holder;

    ImageLoadCallback(SearchResultAdapter2 adapter, ItemDetail item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, int position, String key) {
        // Only apply the result if the row still shows the same position
        if (holder.position == position) {
            holder.imageLoading.setVisibility(View.GONE);
            holder.image.setImageBitmap(bitmap);
            item.setRegion(key);
            item.setImage(bitmap);
        }
    }

    @Override
    public void setHolder(Object obj) {
        // Must be set before the load finishes, since onBitmapLoaded reads holder without a null
        // check.
        holder = (ViewHolder) obj;
    }
}
