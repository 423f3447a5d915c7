/*
 * Delivers a loaded news cover to its row only if that row still shows the same position, and also
 * caches the bitmap on the item.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;

import com.seldeto.index.aceracn.menu.DetailItem;
import com.seldeto.index.aceracn.utils.ImageCallback;

class NewsImageCallback implements ImageCallback {
	final NewsListAdapter adapter;
	NewsViewHolder holder;
	final DetailItem item;

	NewsImageCallback (NewsListAdapter adapter) {
		this.adapter = adapter;
		// The item is read once here, so this callback keeps the item that was being bound even
		// after currentItem moves on.
		this.item = adapter.currentItem;
	}

	@Override
	public void onBitmapLoaded (Bitmap bitmap, int position, String tag) {
		if (holder.position == position && adapter.items.size() != 0) {
			holder.image.setImageBitmap(bitmap);
			item.setCover(bitmap);
		}
	}

	@Override
	public void setHolder(Object holderT) {
		this.holder = (NewsViewHolder) holderT;
		
	}

}
