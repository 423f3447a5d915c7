/*
 * Loads the bottom image of a shortcut detail entry on a background thread, then shows it or hides
 * the view on the UI thread. The decoded bitmap is stored as the JsonRecord's icon, which
 * showThumbnail reads back.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.seldeto.index.aceracn.menu.JsonRecord;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.BitmapUtils;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ThumbnailLoadTask extends AsyncTask
{
	final IndexShortCutSearchDetailActivity activity;
	private ImageView imageView;
	private int width;
	private int height;
	private String imagePath;
	private JsonRecord item;

	ThumbnailLoadTask(IndexShortCutSearchDetailActivity indexshortcutsearchdetailactivity, ImageView imageview, int i,
			int j, JsonRecord jsonrecord)
	{
		super();
		activity = indexshortcutsearchdetailactivity;
		imageView = imageview;
		width = i;
		height = j;
		item = jsonrecord;
	}

	protected Void loadThumbnail(Void avoid[])
	{
		avoid = null;
		try {
			// Video records download a remote thumbnail with getError() inserted into its URL.
			// Other records read a cached file instead.
			if(item.getName().equals("Video")){
				imagePath = (new StringBuilder("http://img.youtube.com/vi/")).append(item.getError()).append("/hqdefault.jpg").toString();
				// The download blocks, which is allowed here because doInBackground runs on a
				// worker thread.
				byte byte0[] = EntityUtils.toByteArray((new DefaultHttpClient()).execute(new HttpGet(imagePath)).getEntity());
				Bitmap bitmap = BitmapUtils.decodeSampledByteArray(byte0, width, height, activity.displayMetrics);
				item.setIcon(bitmap);
			}else{
				// The cache key is name_status, for example "Photo_3" for a record named Photo
				// with status 3. The source and kind come from getError() and getMessage().
				imagePath = AppUtils.getCachedImagePath(item.getName(), (new StringBuilder(String.valueOf(item.getName()))).append("_").append(item.getStatus()).toString(), item.getError(), item.getMessage());
				if(imagePath != null && !imagePath.equals("inqueue")){
					Bitmap bitmap1 = BitmapUtils.decodeSampledFile(imagePath, width, height, activity.displayMetrics);
					item.setIcon(bitmap1);
				}
			}
		}catch(OutOfMemoryError error){
			Log.d("IndexShortCutSearchDetailActivity", "Catch Out Of Memory error");
			System.gc();
		}catch(Exception exception){
			Log.d("IndexShortCutSearchDetailActivity", (new StringBuilder("e = ")).append(exception.toString()).toString());
			exception.printStackTrace();
		}
		return null;
	}

	protected void showThumbnail(Void avoid)
	{
		// For videos, imagePath holds the URL, so this check passes and visibility depends only on
		// whether an icon was decoded.
		if(imagePath != null && !imagePath.equals("inqueue")){
			if(item.getIcon() == null){
				imageView.setVisibility(View.GONE);
			}else{
				imageView.setImageBitmap(item.getIcon());
			}	
		}else{
			imageView.setVisibility(View.GONE);
		}
	}

	protected Object doInBackground(Object aobj[])
	{
		return loadThumbnail((Void[])aobj);
	}

	protected void onPostExecute(Object obj)
	{
		showThumbnail((Void)obj);
	}


}
