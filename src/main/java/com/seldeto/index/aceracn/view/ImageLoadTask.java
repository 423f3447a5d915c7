/*
 * Background task that downloads one video thumbnail over HTTP for a VideoListAdapter position,
 * decodes it, scales it to the adapter's thumbnail size and stores it on the VideoItem. Back on
 * the UI thread, it puts the bitmap and play icon into the holder the item was last bound to and
 * makes the picture open the video URL. doInBackground expects a single Integer, the list
 * position.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.seldeto.index.aceracn.menu.VideoItem;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ImageLoadTask extends AsyncTask {
	final VideoListAdapter adapter;

	public ImageLoadTask(VideoListAdapter videoListAdapter) {
		super();
		adapter = videoListAdapter;
	}

	protected VideoItem loadBitmap(Integer... param) {
		int position = param[0];
		VideoItem videoItem = (VideoItem) adapter.videos.get(position);
		try {
			// Skips the download when an earlier task has already stored a thumbnail for this
			// item.
			if (videoItem.getThumbnail() == null) {
				HttpClient client = new DefaultHttpClient();
				// Here getDate() supplies the address the thumbnail is fetched from.
				String url = videoItem.getDate();
				HttpGet httpRequest = new HttpGet(url);
				HttpResponse response = client.execute(httpRequest);

				byte[] bytes = EntityUtils.toByteArray(response.getEntity());
				Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, adapter.decodeOptions);
				Bitmap resizedBitmap = Bitmap.createScaledBitmap(bm, adapter.imageWidth, adapter.imageHeight, false);
				// createScaledBitmap may return the source itself when the sizes already match, so
				// the original is recycled only when it is a separate object.
				if (resizedBitmap != bm) {
					bm.recycle();
				}
				videoItem.setThumbnail(resizedBitmap);
			}
		} catch (Exception e) {
			Log.e(VideoListAdapter.TAG, "Exception e = " + e);
		} catch (OutOfMemoryError er) {
			Log.d(VideoListAdapter.TAG, "Catch Out Of Memory error");
			System.gc();
		}
		return videoItem;
	}

	protected void showVideo(VideoItem videoItem) {
		// getPlayer() gives the holder set by the most recent getView for this item, which may
		// differ from the one active when the load started.
		VideoViewHolder holder = videoItem.getPlayer();
		holder.imageView.setImageBitmap(videoItem.getThumbnail());
		holder.playIconView.setImageResource(adapter.playIconRes);
		String url = videoItem.getVideoUrl();
		holder.imageView.setOnClickListener(new UrlClickListener(this, url));
	}

	@Override
	protected Object doInBackground(Object... param) {
		return loadBitmap((Integer[]) param);
	}

	@Override
	protected void onPostExecute(Object result) {
		VideoItem videoItem = (VideoItem) result;
		showVideo(videoItem);
	}

}
