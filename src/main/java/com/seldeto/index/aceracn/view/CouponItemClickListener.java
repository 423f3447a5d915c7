/*
 * Flips a tapped coupon row between its title side and its content side. The PlaceDetail at the
 * tapped position records which side to show next. Each tap picks a pair of 100 ms slide
 * animations from that flag, swaps which layouts are visible, and then inverts the flag so the
 * next tap reverses the move.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.PlaceDetail;
import com.seldeto.index.aceracn.utils.AppUtils;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
	     
	final IndexCouponActivity activity;
	
	CouponItemClickListener(IndexCouponActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
      
		AppUtils.performClickFeedback(activity.activity);
		// arg2 is the tapped row position and is used directly as the index into activity.coupons.
		PlaceDetail ci = (PlaceDetail) activity.coupons.get(arg2);
		boolean flag = ci.isVisible();
		RelativeLayout titlelayout = (RelativeLayout) arg1.findViewById(R.id.title_layout);
		RelativeLayout contentlayout = (RelativeLayout) arg1.findViewById(R.id.content_layout);
		RelativeLayout lleft   = (RelativeLayout) arg1.findViewById(R.id.left_layout);
		RelativeLayout lright  = (RelativeLayout) arg1.findViewById(R.id.right_layout);
		if (flag == true) { // title layout to display
			// Slides a view in from one parent width to the left (-1 to 0); the title and right
			// layouts use it as they appear.
			Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT , 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			animation.setDuration(100);
		
			// Slides a view out to the right (0 to 1 parent width); the content and left layouts
			// use it as they are hidden.
			Animation animation1 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT , 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			animation1.setDuration(100);
			titlelayout.setAnimation(animation);
			contentlayout.setAnimation(animation1);
			lright.setAnimation(animation); 
			lleft.setAnimation(animation1); 
			titlelayout.setVisibility(RelativeLayout.VISIBLE);
			contentlayout.setVisibility(RelativeLayout.GONE);
			lright.setVisibility(RelativeLayout.VISIBLE);
			lleft.setVisibility(RelativeLayout.GONE);
		} else {
			// Reverse move: the title and right layouts slide out to the left (0 to -1), while the
			// content and left layouts slide in from the right (1 to 0).
			Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT , -1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			animation.setDuration(100);
		
			Animation animation1 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT , 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			animation1.setDuration(100);
			titlelayout.setAnimation(animation);
			contentlayout.setAnimation(animation1);
			lleft.setAnimation(animation1); 
			lright.setAnimation(animation); 
			titlelayout.setVisibility(RelativeLayout.GONE);
			contentlayout.setVisibility(RelativeLayout.VISIBLE);
			lright.setVisibility(RelativeLayout.GONE);
			lleft.setVisibility(RelativeLayout.VISIBLE);
		}
		// The flag is true when the next tap should bring the title side back; inverting it after
		// the swap keeps that meaning for the following tap.
		ci.setVisible(!flag);	
	} 
}
