package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;

import com.seldeto.index.aceracn.model.HomepagePhoto;
import com.seldeto.index.aceracn.utils.ImageCallback;

/**
 * Delivers a loaded image to one row and caches it on the photo. Later getView calls then show it
 * without loading.
 */
class HomepageImageLoadCallback implements ImageCallback
{
	final HomepagePhotoListAdapter adapter;
	HomepageItemHolder holder;
	int position;

	HomepageImageLoadCallback(HomepagePhotoListAdapter adapter)
	{
	    super();
	    this.adapter = adapter;
	}

	@Override
	public void setHolder(Object object)
	{
		// A holder sets the target row; any other object must be an Integer position.
		if (object instanceof HomepageItemHolder)
		{
			this.holder = (HomepageItemHolder) object;
		}
		else
		{
			this.position = (Integer)object;
		}
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmapImage, final int imagePosition, final String imagePath)
	{
		// The holder must be set before the load completes. A load for a row that has since been
		// rebound to another position is dropped.
		if(this.holder.position == imagePosition)
		{
			this.holder.imageView.setImageBitmap(bitmapImage);
			HomepagePhoto photoInfo = (HomepagePhoto) this.adapter.photos.get(this.position);
			photoInfo.setImage(bitmapImage);
		}
	}
}
