/*
 * Receives a finished coupon image load and, only if the holder still shows the loaded position,
 * puts the bitmap into that row's image view and stores it on the PlaceDetail so later binds reuse
 * it.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;

import com.seldeto.index.aceracn.menu.PlaceDetail;
import com.seldeto.index.aceracn.utils.ImageCallback;

class CouponImageCallback implements ImageCallback {
	CouponViewHolder2 holder;
	final CouponListAdapter adapter;

	CouponImageCallback(CouponListAdapter couponListAdapter) {
		adapter = couponListAdapter;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, int position, String id) {
		if (holder.position == position) {
			holder.image.setImageBitmap(bitmap);
			((PlaceDetail) adapter.coupons.get(position)).setImage(bitmap);
		}
	}

	@Override
	public void setHolder(Object holder) {
		// The cast means setHolder must be given a CouponViewHolder2.
		this.holder = (CouponViewHolder2) holder;
	}
}
