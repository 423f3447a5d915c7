/*
 * Receives an asynchronously loaded coupon image for one catalog entry and shows it in the row's
 * view holder, also storing the bitmap and region string on the item.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.view.View;

import com.seldeto.index.aceracn.menu.ItemDetail;
import com.seldeto.index.aceracn.utils.ImageCallback;

class BitmapCallback
	implements ImageCallback
{

	final CatalogSearchExpandableListAdapter activity;
	private final ItemDetail item;
	/**
	 * Must be set through setHolder before onImageLoaded runs, since its position is compared with
	 * the position of the loaded image.
	 */
	CouponViewHolder holder;

	BitmapCallback(CatalogSearchExpandableListAdapter catalogsearchexpandablelistadapter, ItemDetail itemdetail)
	{
		super();
		activity = catalogsearchexpandablelistadapter;
		item = itemdetail;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, int i, String s)
	{
		// only apply when the holder still shows the requested position
		if(holder.position == i)
		{
			holder.progressBar.setVisibility(View.GONE);
			holder.couponImage.setImageBitmap(bitmap);
			item.setRegion(s);
			item.setImage(bitmap);
		}
	}

	@Override
	public void setHolder(Object obj)
	{
		holder = (CouponViewHolder)obj;
	}
}
