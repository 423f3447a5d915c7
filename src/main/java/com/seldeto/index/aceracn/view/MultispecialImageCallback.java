/*
 * Receives the bitmap loaded for one CardItem. If its holder still shows the loaded position, the
 * bitmap goes into that row's icon and is cached on the card. setHolder must be called before a
 * load finishes.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;

import com.seldeto.index.aceracn.menu.CardItem;
import com.seldeto.index.aceracn.utils.ImageCallback;

class MultispecialImageCallback implements ImageCallback
{
	@Override
	public void setHolder(Object holder)
	{
		this.holder = (MultispecialViewHolder)holder;
	}
	
	MultispecialViewHolder holder;
	final MultispecialAdapter adapter;
	private final CardItem item;

	MultispecialImageCallback(MultispecialAdapter adapter, CardItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public void onBitmapLoaded(Bitmap localBitmap, int loadedPosition, String lackToken) {
		
		// e.g. a load started for position 3 whose row now shows position 10 is dropped, and the
		// card stays uncached.
		if (this.holder.position == loadedPosition) {
			this.holder.icon.setImageBitmap(localBitmap);  
			this.item.setImage(localBitmap);
		}
	}
}
