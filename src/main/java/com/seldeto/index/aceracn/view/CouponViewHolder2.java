/*
 * Caches the child views of one coupon row together with the list position it currently shows;
 * CouponImageCallback compares that position to decide whether a finished image load still belongs
 * to this row.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CouponViewHolder2 {
	final CouponListAdapter adapter;
	public ImageView image;
	TextView title;
	TextView subTitle;
	TextView date;
	TextView tag;
	TextView content;
	TextView ps;
	RelativeLayout tagLayout;
	RelativeLayout contentLayout;
	RelativeLayout titleLayout;
	RelativeLayout couponLayout;
	RelativeLayout rightLayout;
	RelativeLayout leftLayout;
	ImageView rightImage;
	ImageView leftImage;
	int position;

	CouponViewHolder2(CouponListAdapter couponListAdapter) {
		adapter = couponListAdapter;
	}

}
