/*
 * Supplies ViewPager walkthrough pages from ListCell records, inflating each page once and keeping
 * it on its record for reuse. Unlike IntroPagerAdapter, destroyItem only detaches the view, so a
 * revisited page reuses its cached view and bitmap unchanged.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ListCell;

import java.util.ArrayList;

public class WalkthroughPagerAdapter extends PagerAdapter {
	private Context context;
	ArrayList pages = null;
	private int pageHeight;

	public WalkthroughPagerAdapter(Context context, ArrayList items, int height) {
		this.context = context;
		this.pages = items;
		this.pageHeight = height;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		ListCell card = (ListCell) pages.get(position);

		View view = card.getView();
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.index_walkthroughs_pager_layout, null);

			RelativeLayout imageLayout = (RelativeLayout) view.findViewById(R.id.image_layout);
			RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) imageLayout.getLayoutParams();
			// The given height sets both the width and the height, so the image area is square,
			// for example 400 by 400 pixels.
			rl.width = pageHeight;
			rl.height = pageHeight;
			imageLayout.setLayoutParams(rl);

			ImageView imageView = (ImageView) view.findViewById(R.id.image);
			imageView.setMaxHeight(pageHeight);
			imageView.setMinimumHeight(pageHeight);

			imageView.setImageBitmap(card.getImage());

			String text1 = card.getLabel();
			TextView text_view1 = (TextView) view.findViewById(R.id.description);
			if (text1 != null) {
				text_view1.setText(text1);
			}

			String text2 = card.getSubLabel();
			TextView text_view2 = (TextView) view.findViewById(R.id.sub_description);
			if (text2 != null) {
				text_view2.setText(text2);
			}
			// The view is stored only after it is filled in, so any cached view is already fully
			// set up.
			card.setView(view);
		}

		((ViewPager) collection).addView(view);
		return view;
	}

	@Override
	public void destroyItem(View collection, int position, Object view) {
		((ViewPager) collection).removeView((View) view);
	}

	@Override
	public boolean isViewFromObject(View view, Object view2) {
		// Page keys are the views themselves, as returned by instantiateItem.
		return view.equals(view2);
	}
}
