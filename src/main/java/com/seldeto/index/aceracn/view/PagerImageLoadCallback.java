/*
 * Receives a finished page image from ImageLoadTask. If the page still has a view, it stores the
 * bitmap in the page's ViewHolderData, shows it and hides the progress bar.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ViewHolderData;
import com.seldeto.index.aceracn.utils.ImageCallback;

class PagerImageLoadCallback implements ImageCallback
{
	final FrontPagePagerAdapter adapter;
	int position;

	PagerImageLoadCallback(final FrontPagePagerAdapter this$0)
	{
	    super();
	    this.adapter = this$0;
	}

	@Override
	public void setHolder(Object object)
	{
		// The holder must be an Integer position; any other type throws ClassCastException.
		this.position = (Integer) object;
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmap, final int position, final String imagePath)
	{
		// Loads delivered for a position other than the bound one are ignored.
		if (this.position == position)
		{
			ViewHolderData data = (ViewHolderData) this.adapter.photos.get(position);
			View view = data.getView();

			// A null view means the page was destroyed first, so the bitmap is neither shown nor
			// stored.
			if (view != null)
			{
				final ImageView imageView = (ImageView) view.findViewById(R.id.pager_image);
				data.setImage(bitmap);
				imageView.setImageBitmap(bitmap);
				final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
				progressBar.setVisibility(View.GONE);
			}
		}
	}
}
