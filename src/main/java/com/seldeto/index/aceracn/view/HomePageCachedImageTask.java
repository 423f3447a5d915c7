/*
 * Background task that shows one home page row's thumbnail from the local image cache.
 * doInBackground finds the cached file for the item at position in activity.items, decodes it
 * sampled to the thumbnail size and stores the bitmap on the item, and onPostExecute reads it back
 * and fades it in. Both steps look the item up by position again, so the list must still hold that
 * position.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.seldeto.index.aceracn.menu.ItemDetail2;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.BitmapUtils;

public class HomePageCachedImageTask extends AsyncTask<Void, Void, Void> {
	final IndexHomePageActivity activity;
	private ImageView imageView = null;
	private int position;
	private String imagePath = null;

	HomePageCachedImageTask(IndexHomePageActivity activity,
			ImageView imageView, int position) {
		this.activity = activity;
		this.imageView = imageView;
		this.position = position;
	}

	protected Void loadImage(Void... params) {
		ItemDetail2 item = (ItemDetail2) this.activity.items.get(this.position);

		String imageLoadId = "Homepage_" + item.getTitle();
		// description and date carry the item's image_url and md5 values; a null path or the
		// "inqueue" value means there is no file to decode, and showImage then leaves the view
		// untouched.
		this.imagePath = AppUtils.getCachedImagePath("Homepage", imageLoadId, item.getDescription(), item.getDate());

		try {
			if ((this.imagePath != null) && (!this.imagePath.equals("inqueue"))) {
				Bitmap bitmap = BitmapUtils.decodeSampledFile(this.imagePath, this.activity.thumbWidth,this.activity.thumbHeight,  this.activity.metrics);
				item.setImage(bitmap);
			}
		} catch (OutOfMemoryError e) {
			Log.d("IndexHomePageActivity", "Catch Out Of Memory error");
			System.gc();
		}
		return null;

	}

	protected void showImage(Void tmp) {
		if ((this.imagePath == null) || (this.imagePath.equals("inqueue"))) {
			return;
		}
		ItemDetail2 item = (ItemDetail2) this.activity.items.get(this.position);
		Bitmap bitmap = item.getImage();
		// A null bitmap, as after an out-of-memory error, hides the view.
		if(bitmap==null){
			this.imageView.setVisibility(View.GONE);
		} else {
			AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
			animation.setDuration(500L);
			this.imageView.setImageBitmap(bitmap);
			this.imageView.setAnimation(animation);
		}

	}

	@Override
	protected Void doInBackground(Void[] params) {
		return loadImage(params);
	}

	@Override
	protected void onPostExecute(Void tmp) {
		showImage(tmp);
	}
}
