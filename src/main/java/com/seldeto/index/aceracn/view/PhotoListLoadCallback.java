/*
 * Finishes a row's image load. If the holder still shows the token position, the bitmap is drawn
 * and cached on the product, even when it is null. A stale result leaves the row untouched.
 * setHolder must be called first.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;

import com.seldeto.index.aceracn.menu.ProductItem;
import com.seldeto.index.aceracn.utils.ImageCallback;

class PhotoListLoadCallback implements ImageCallback {
  final PhotoListAdapter owner;
  PhotoListHolder holder;

  PhotoListLoadCallback(final PhotoListAdapter adapter) {
    owner = adapter;
  }

  @Override
  public void onBitmapLoaded(final Bitmap loadedBitmap, final int token, final String bucket) {
    if (this.holder.position == token) {
      this.holder.image.setImageBitmap(loadedBitmap);
      ((ProductItem) owner.items.get(token)).setImage(loadedBitmap);
    }
  }

  @Override
  public void setHolder(final Object holder) {
    this.holder = (PhotoListHolder) holder;
  }
}
