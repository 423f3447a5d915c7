package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;

import com.seldeto.index.aceracn.menu.PageItem;
import com.seldeto.index.aceracn.utils.ImageCallback;

/**
 * Receives one finished thumbnail for the holder set through setHolder.
 */
class MapListImageCallback implements ImageCallback {

	MapListImageCallback(MapListAdapter mapListAdapter) {
		adapter = mapListAdapter;
	}

	/**
	 * When positions differ, the bitmap is neither shown nor cached, so that item loads again the
	 * next time it is bound.
	 */
	public void onBitmapLoaded(Bitmap imageBitmap, int position, String tag) {
		// only apply the image if the holder still shows this position
		if (holder.position == position) {
			holder.icon.setImageBitmap(imageBitmap);
			PageItem currentRecord = (PageItem) adapter.items.get(position);
			currentRecord.setImage(imageBitmap);
		}
	}

	/**
	 * Only a MapListViewHolder is accepted; any other type throws ClassCastException.
	 */
	public void setHolder(Object obj) {
		holder = (MapListViewHolder) obj;
	}

	MapListViewHolder holder;
	final MapListAdapter adapter;
}
