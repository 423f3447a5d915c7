/*
 * Holds the views of one coupon row so they need not be looked up again. It also keeps the row
 * position and the CatalogSearchExpandableListAdapter that created the holder.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CouponViewHolder {
	RelativeLayout couponLayout;
	TextView titleText;
	TextView dateText;
	ImageView couponImage;
	RelativeLayout detailLayout;
	ImageView thumbnailImage;
	RelativeLayout statusLayout;
	TextView usageText;
	TextView priceText;
	TextView expiryText;
	ProgressBar progressBar;
	View rootView;
	int position;
	final CatalogSearchExpandableListAdapter outer;

	public CouponViewHolder(CatalogSearchExpandableListAdapter outer) {
		this.outer = outer;
	}
	
}
