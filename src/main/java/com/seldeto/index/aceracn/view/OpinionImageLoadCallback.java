package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.view.View;

import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.utils.ImageCallback;

/**
 * Sets a loaded icon on a list row. setHolder must be called before onBitmapLoaded, because
 * holder starts as null.
 */
class OpinionImageLoadCallback implements ImageCallback {
	ItemViewHolder3 holder;
	final CatalogExpandableListAdapter activity;
	private final ItemDetail item;

	OpinionImageLoadCallback(CatalogExpandableListAdapter activity, ItemDetail item) {
		this.activity = activity;
		this.item = item;
	}

	/**
	 * If the row now shows a different index than the one the image was loaded for, the image is
	 * dropped and item is left unchanged.
	 */
	@Override
	public void onBitmapLoaded(Bitmap image, int index, String url) {
		// 表示している位置と保存しているインデックスが同じなら画像設定
		if (holder.selectedIndex == index) {
			holder.progressBar.setVisibility(View.GONE);
			holder.iconView.setImageBitmap(image);
			// 画像URLをセットする
			item.setRegion(url);
			// 画像のセット
			item.setImage(image);
		}
	}

	@Override
	public void setHolder(Object viewHolder) {
		holder = (ItemViewHolder3) viewHolder;
	}
}
