/*
 * Takes a bitmap loaded for one grid position and stores it on that position's ItemInfo, in the
 * slot picked by imageType: 0 image, 1 thumbnail, 2 banner, and any other value image.
 * PhotoGridAdapter2 creates one per missing slot, passes in the cell's view holder through
 * setHolder, and gives it to an ImageLoadTask.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;

import com.seldeto.index.aceracn.menu.ItemInfo;
import com.seldeto.index.aceracn.utils.ImageCallback;

class PhotoBitmapCallback implements ImageCallback {
	final PhotoGridAdapter2 adapter;
	private final int imageType;
	/**
	 * setHolder must be called before a result arrives, because onBitmapLoaded reads this holder's
	 * position.
	 */
	PhotoGridViewHolder holder;
	
	PhotoBitmapCallback(PhotoGridAdapter2 adapter, int imageType) {
		this.adapter = adapter;
		this.imageType = imageType;
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap, int position, String cacheKey) {
		// If the holder now shows another position, or nothing was loaded, the slot is set to null
		// so the next getView for that position starts a new load. For example, a holder rebound
		// to 7 while the result is for 3 clears item 3's slot.
		if ((holder.position != position) || (bitmap == null)) {
			switch(imageType) {
				case 0:
					((ItemInfo) adapter.items.get(position)).setImage((Bitmap) null);
					break;
				
				case 1:
					((ItemInfo) adapter.items.get(position)).setThumbnail((Bitmap) null);
					break;
				
				case 2:
					((ItemInfo) adapter.items.get(position)).setBanner((Bitmap) null);
					break;
				
				default:
					((ItemInfo) adapter.items.get(position)).setImage((Bitmap) null);
			}
		} else {
			switch(imageType) {
				case 0:
					((ItemInfo) adapter.items.get(position)).setImage(bitmap);
					break;
				
				case 1:
					((ItemInfo) adapter.items.get(position)).setThumbnail(bitmap);
					break;
				
				case 2:
					((ItemInfo) adapter.items.get(position)).setBanner(bitmap);
					break;
				
				default:
					((ItemInfo) adapter.items.get(position)).setImage(bitmap);
			}
		}
	}
	
	@Override
	public void setHolder(Object o) {
		holder = (PhotoGridViewHolder) o;
	}
}
