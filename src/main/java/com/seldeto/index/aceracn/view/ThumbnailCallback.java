/*
 * Delivers an order item's thumbnail. It draws only when the holder's loadingToken still equals
 * the request token, so a row rebound to another request ignores the result. On a match, it hides
 * the progress bar, shows the bitmap, and stores both the bitmap and the returned bucket string,
 * as the item's region, on the item. setHolder must be called before the load completes.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.view.View;

import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.utils.ImageCallback;

class ThumbnailCallback implements ImageCallback {
  final OrderExpandableListAdapter owner;
  private final ItemDetail item;
  OrderDetailHolder holder;

  ThumbnailCallback(final OrderExpandableListAdapter adapter, final ItemDetail item) {
    owner = adapter;
    this.item = item;
  }

  @Override
  public void onBitmapLoaded(final Bitmap loadedBitmap, final int token, final String bucket) {
    if (holder.loadingToken == token) {
      holder.progressBar.setVisibility(View.GONE);
      holder.thumbnail.setImageBitmap(loadedBitmap);
      item.setRegion(bucket);
      item.setImage(loadedBitmap);
    }
  }

  @Override
  public void setHolder(final Object holder) {
    this.holder = (OrderDetailHolder) holder;
  }

}
