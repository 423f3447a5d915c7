/*
 * Supplies ViewPager pages for a list of CardHolder records, inflating each page once and caching
 * the view on its record. Pages with no stored bitmap start an ImageLoadTask, and an
 * IntroImageCallback fills in the picture later. destroyItem drops the cached view and recycles
 * the bitmap, so a page that comes back is inflated and loaded again.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.CardHolder;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class IntroPagerAdapter extends PagerAdapter {
	ArrayList pages = null;
	private DisplayMetrics metrics = null;
	private Context context;
	private int pageWidth;
	private int pageHeight;
	private String title=null;
	public ImageCallback callback;
	
	public IntroPagerAdapter (Context context,String title, ArrayList items,DisplayMetrics metrics){
		this.context=context;
		this.pages=items;
		this.metrics=metrics;
		this.title=title;
		
		this.pageWidth=metrics.widthPixels;
		// The image area is the screen width by two thirds of it; for example, 720 px wide gives
		// 720 by 480.
		this.pageHeight=pageWidth*2/3;
	}
	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		CardHolder card = (CardHolder) pages.get(position);
		
		View view=card.getView();
		// A cached view skips inflation and loading and is only added back to the pager.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.index_intro_pager_layout, null);
			card.setView(view);
			Bitmap image = card.getImage();
			ImageView imageView = (ImageView) view.findViewById(R.id.image);
			
			RelativeLayout imageLayout = (RelativeLayout) view.findViewById(R.id.image_layout);
			RelativeLayout.LayoutParams rl= (RelativeLayout.LayoutParams) imageLayout.getLayoutParams();
			rl.width=pageWidth;
			rl.height=pageHeight;
			imageLayout.setLayoutParams(rl);
			
			if (image == null) {
				String name=String.valueOf(position);
				callback=new IntroImageCallback(this);
				// When the load finishes, the callback compares this position with the one
				// reported back.
				callback.setHolder(position);
				// The load code joins the title and the card's author with an underscore.
				String code=title+"_"+card.getAuthor();
				ImageLoadTask task = new ImageLoadTask(context,title,code, card.getDate(),card.getDescription(),pageWidth,pageHeight,position,callback);
				try {
					if (Build.VERSION.SDK_INT >= 11)  task.executeOnExecutor(Executors.newCachedThreadPool()); 
					else task.execute();
				} catch (Exception e) {
					Log.e("ViewPagerAdapter", "Exception e = " + e);
				}
			} else {
				imageView.setImageBitmap(image);
			}

			String text = card.getTitle();
			TextView text_view = (TextView) view.findViewById(R.id.text);
			if (text != null) {
				text_view.setText(text);
			}
		}
		
		((ViewPager) collection).addView(view);
		
		return view;
	}



	@Override
	public void destroyItem(View collection, int position, Object view) {
		
		CardHolder card = (CardHolder) pages.get(position);
		// Clearing the view makes the next instantiateItem inflate the page again and makes a
		// pending callback for this page skip its update.
		if (card.getView() != null) {
			card.setView(null);
		}
		Bitmap image = card.getImage();
		if (image != null) {
			// The bitmap is recycled and cleared, so revisiting the page starts a new download.
			image.recycle();
			card.setImage(null);
		}
		
		((ViewPager) collection).removeView((View) view);
		
	}

	@Override
	public boolean isViewFromObject(View view, Object view2) {
		// instantiateItem returns the page view itself as the key, so equality of the two views
		// identifies the page.
		return view.equals(view2);
	}
	
}
