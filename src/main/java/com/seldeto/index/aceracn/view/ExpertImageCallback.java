/*
 * Receives a finished image load for one ExpertPagerAdapter page and puts the bitmap into that
 * page's view and data. The progress bar is hidden whether or not a bitmap arrived. The page index
 * is set through setHolder before the load starts, and results for any other index are ignored.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ViewCoverData;
import com.seldeto.index.aceracn.utils.ImageCallback;

class ExpertImageCallback implements ImageCallback {
	final ExpertPagerAdapter pager;
	int index;
	
	ExpertImageCallback(ExpertPagerAdapter pager) {
		this.pager = pager;
	}
	
	@Override
	public void setHolder(Object index) {
		this.index = ((Integer)index).intValue();
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap, int index, String cachekey) {
		if(this.index != index) return;

		ViewCoverData data = (ViewCoverData) pager.items.get(index);
		
		View view = data.getView();
		
		// The page may have been destroyed meanwhile, which clears its view; nothing is updated
		// then.
		if(view == null) return;
		
		ImageView imageView = (ImageView)view.findViewById(R.id.image);
		RelativeLayout imageLayout = (RelativeLayout)view.findViewById(R.id.image_layout);
		
		if(bitmap != null) {
			imageLayout.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(bitmap);
			ViewCoverData viewCoverData = (ViewCoverData) pager.items.get(this.index);
			viewCoverData.setImage(bitmap);
		}

		ProgressBar loadingBar = (ProgressBar)view.findViewById(R.id.progressbar);
		loadingBar.setVisibility(View.GONE);					
	}
}
