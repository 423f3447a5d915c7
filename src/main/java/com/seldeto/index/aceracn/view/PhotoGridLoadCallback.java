/*
 * Receives an image loaded for a grid cell. The bitmap is cached on the product and shown only
 * when it is not null and the holder still shows the token position; otherwise the cell is
 * cleared. setHolder must run before any load finishes.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;

import com.seldeto.index.aceracn.menu.ProductItem;
import com.seldeto.index.aceracn.utils.ImageCallback;

class PhotoGridLoadCallback implements ImageCallback {
  final PhotoGridAdapter owner;
  PhotoGridHolder holder;

  PhotoGridLoadCallback(final PhotoGridAdapter adapter) {
    owner = adapter;
  }

  @Override
  public void onBitmapLoaded(final Bitmap loadedBitmap, final int token, final String result) {
    if (this.holder.position == token && loadedBitmap != null) {
      ((ProductItem) owner.items.get(token)).setImage(loadedBitmap);
      this.holder.image.setImageBitmap(loadedBitmap);
    } else {
      this.holder.image.setImageBitmap(null);
    }
  }

  @Override
  public void setHolder(final Object holder) {
    this.holder = (PhotoGridHolder) holder;
  }
}
