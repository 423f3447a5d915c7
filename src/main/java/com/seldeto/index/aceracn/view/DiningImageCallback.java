/*
 * Takes a loaded icon for one dining row; the row's holder, set through setHolder, decides whether
 * the row still shows that position.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;

import com.seldeto.index.aceracn.menu.CardInfo;
import com.seldeto.index.aceracn.utils.ImageCallback;

/**
 * Delivers a dining icon to its row, if the row still shows that position, and keeps it on the
 * store entry.
 */
class DiningImageCallback implements ImageCallback
{
	DiningViewHolder holder;
	final DiningListAdapter adapter;
	private final CardInfo card;

	DiningImageCallback(DiningListAdapter adapter, CardInfo card)
	{
		this.adapter = adapter;
		this.card = card;
	}

	@Override
	public void setHolder(Object holder)
	{
		this.holder = (DiningViewHolder) holder;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, int position, String path)
	{
		// A row reused for another position keeps its own icon, and the card then keeps no copy of
		// this one.
		if (this.holder.position == position) {
			this.holder.icon.setImageBitmap(bitmap);
			this.card.setImage(bitmap);
		}
	}
}
