/*
 * ViewPager adapter that shows the three tip icons, one per page. instantiateItem builds a new
 * centered ImageView for each page and destroyItem removes it. The page key returned to the pager
 * is that ImageView itself, which isViewFromObject matches by identity.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seldeto.index.aceracn.R;

public class TipsPagerAdapter extends PagerAdapter {
	private int[] tipIcons = {
		R.drawable.tips_icon1,
		R.drawable.tips_icon2,
		R.drawable.tips_icon3
	};
	Context context;
	
	TipsPagerAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return tipIcons.length;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// position indexes tipIcons directly, so it stays within 0 to getCount() - 1.
		iv.setImageResource(tipIcons[position]);
		
		((ViewPager) container).addView(iv, 0);
		
		return iv;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((ImageView) object);
	}
	
	@Override
	public boolean isViewFromObject(View v, Object object) {
		// Page view and key are the same object, so a reference comparison is enough.
		return (v == (ImageView) object);
	}
}
