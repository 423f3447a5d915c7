/*
 * Receives an app icon for one grid cell, shows it if the cell still belongs to that position, and
 * then stores it on the ShopInfo.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;

import com.seldeto.index.aceracn.menu.ShopInfo;
import com.seldeto.index.aceracn.utils.ImageCallback;

/**
 * Puts a loaded app icon on the grid cell that asked for it and keeps it on its ShopInfo, so the
 * next bind shows it at once.
 */
class AppIconLoader implements ImageCallback {
	final AppLinkGridAdapter adapter;
	private final ShopInfo shop;
	/**
	 * The cell the icon is meant for, given through setHolder before the load finishes; its index
	 * is compared with the loaded position.
	 */
	ImageItemHolder holder;

	AppIconLoader(AppLinkGridAdapter adapter, ShopInfo shop) {
		this.adapter = adapter;
		this.shop = shop;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, int position, String path) {
		// A cell rebound to another position in the meantime keeps its new icon.
		if (holder.index == position) {
			holder.imageView.setImageBitmap(bitmap);
			shop.setImage(bitmap);
		}
	}

	@Override
	public void setHolder(Object holder) {
		this.holder = (ImageItemHolder) holder;
	}
}
