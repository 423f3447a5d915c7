/*
 * Background task that loads the full-size image for one home page item, keeps it on the item and
 * sets it on the given ImageView. doInBackground skips loading when the item already holds a
 * bitmap, so repeated tasks for the same row reuse it.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.seldeto.index.aceracn.menu.ItemDetail2;
import com.seldeto.index.aceracn.utils.BitmapUtils;

public class HomePageFileImageTask extends AsyncTask<Void, Void, Void> {
	final IndexHomePageActivity activity;
	private ImageView imageView = null;
	private int position;

	HomePageFileImageTask(IndexHomePageActivity activity,
			ImageView imageView, int position) {
		this.activity = activity;
		this.imageView = imageView;
		this.position = position;
	}

	protected Void loadImage(Void... params) {
		ItemDetail2 item = (ItemDetail2) this.activity.items.get(this.position);
		
		try {
			if(item.getImage()==null){
				// The description field holds the item's image_url, and the bitmap is sampled to
				// the activity's imageWidth and imageHeight.
				Bitmap bitmap = BitmapUtils.decodeSampledUrl(item.getDescription(), this.activity.imageWidth, this.activity.imageHeight,this.activity.metrics);
				item.setImage(bitmap);
			}
		} catch (Exception ex) {
			Log.e("IndexHomePageActivity", "Exception e = " + ex);
		} catch (OutOfMemoryError e) {
			Log.d("IndexHomePageActivity", "Catch Out Of Memory error");
			System.gc();
		}
		return null;
	}
	
	protected void showImage(Void tmp) {
		ItemDetail2 item = (ItemDetail2) this.activity.items.get(this.position);
		Bitmap bitmap = item.getImage();
		// After a failed load the bitmap is null and the view is left with no image.
		this.imageView.setImageBitmap(bitmap);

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
