/*
 * Background task that downloads a video thumbnail for one home page item, keeps it on the item
 * and shows it under a play icon that opens the video when tapped. The constructor already reads
 * the item at position from activity.items, so that position must exist when the task is created,
 * and both later steps look the item up again.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.seldeto.index.aceracn.menu.ItemDetail2;
import com.seldeto.index.aceracn.utils.BitmapUtils;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class YoutubeThumbnailTask extends AsyncTask<Void, Void, Void> {
	final IndexHomePageActivity activity;
	private ImageView imageView;
	private ImageView thumbnailView;
	private int position;
	private String thumbnailUrl;

	YoutubeThumbnailTask(IndexHomePageActivity activity,ImageView imageView, ImageView thumbnailView, int position) {
		this.activity = activity;
		this.imageView = imageView;
		this.thumbnailView = thumbnailView;
		this.position = position;
		ItemDetail2 item = (ItemDetail2)activity.items.get(this.position);
		// The video id is taken from the item's duration field, which HomePageDataLoader fills
		// from the JSON link value.
		this.thumbnailUrl = (
				new StringBuilder("http://img.youtube.com/vi/")).append(item.getDuration()).append("/hqdefault.jpg")
				.toString();
			
	}

	protected Void fetchThumbnail(Void... params) {
		ItemDetail2 item = (ItemDetail2) activity.items.get(this.position);
		try {
 
			// A bitmap already on the item is reused without a new request.
			if(item.getImage()==null){
				Bitmap bitmap = null;
				final HttpClient client = new DefaultHttpClient();
	        	final HttpResponse response = client.execute(new HttpGet(this.thumbnailUrl));
	        	final HttpEntity entity = response.getEntity();
	        	// The whole response body is read into memory, then decoded sampled to itemWidth
	        	// by videoHeight.
	        	final byte[] bytes = EntityUtils.toByteArray(entity);
	        	bitmap = BitmapUtils.decodeSampledByteArray(bytes, this.activity.itemWidth, this.activity.videoHeight, this.activity.metrics);
					
				item.setImage(bitmap);
			}
 

		} catch (Exception ex) {
			
			// Failures are only logged, leaving the item's image null.
			Log.e("IndexHomePageActivity", "Exception e = " + ex);
			
		} catch (OutOfMemoryError e) {
			Log.d("IndexHomePageActivity", "Catch Out Of Memory error");
			System.gc();
		}
 
		return null;
	}

	protected void applyThumbnail(Void tmp) {	
		ItemDetail2 item = (ItemDetail2)activity.items.get(position);
		Bitmap bitmap = item.getImage();	
		AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
		animation.setDuration(500L);	
		// This step runs even if the fetch failed, so the view can get a null bitmap while the
		// play icon and click listener are still set.
		imageView.setImageBitmap(bitmap);
		imageView.setAnimation(animation);
		thumbnailView.setImageResource(activity.playIconRes);
		// The same animation fades in both views together.
		thumbnailView.setAnimation(animation);	
		YoutubeVideoClickListener videoClickLister = new YoutubeVideoClickListener(this,item);
		imageView.setOnClickListener(videoClickLister);	
	} 
 

	@Override
	protected Void doInBackground(Void[] params) {
		return fetchThumbnail(params);
	}

	@Override
	protected void onPostExecute(Void tmp) {
		applyThumbnail(tmp);
	}
}
