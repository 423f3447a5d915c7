/*
 * Loads one category icon from the local image cache on a background thread, then shows it or
 * hides the view on the UI thread. doInBackground forwards to loadImage, which stores the path and
 * decoded bitmap in fields. onPostExecute forwards to showImage, which reads those fields.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.BitmapUtils;

public class CategoryImageTask extends AsyncTask
{

	final IndexShortCutSearchDetailActivity activity;
	private ImageView imageView;
	private Bitmap bitmap;
	private int width;
	private int height;
	private String category;
	private String source;
	private String kind;
	private String typeCode;
	private String sequence;
	private String imagePath;

	CategoryImageTask(IndexShortCutSearchDetailActivity indexshortcutsearchdetailactivity, ImageView imageview, int i,
			int j, String s, String s1, String s2, String s3, String s4)
	{
		super();
		activity = indexshortcutsearchdetailactivity;
		imageView = imageview;
		width = i;
		height = j;
		category = s;
		source = s2;
		kind = s3;
		typeCode = s1;
		sequence = s4;
	}

	protected Void loadImage(Void avoid[])
	{
		avoid = null;
		try {
			// The cache key is category_sequence_typeCode. For the main Photo icon that
			// ShortCutDetailInflater starts, this is "Photo_Main_" followed by the main category
			// id.
			imagePath = AppUtils.getCachedImagePath(category, (new StringBuilder(String.valueOf(category))).append("_").append(sequence).append("_").append(typeCode).toString(), source, kind);
		if(imagePath != null && !imagePath.equals("inqueue")){
				bitmap = BitmapUtils.decodeSampledFile(imagePath, width, height, activity.displayMetrics);
			}
		}catch(OutOfMemoryError error){
			// A failed decode leaves bitmap null, so showImage hides the view.
			Log.d("IndexShortCutSearchDetailActivity", "Catch Out Of Memory error");
			System.gc();
		}catch(Exception exception){
			Log.d("IndexShortCutSearchDetailActivity", (new StringBuilder("e = ")).append(exception.toString()).toString());
		}
		return null;
	}

	protected void showImage(Void avoid)
	{
		// A null path or the "inqueue" marker means there is no file to show, so the view is
		// hidden in that case too.
		if(imagePath != null && !imagePath.equals("inqueue")) {
			if (bitmap == null) {
				imageView.setVisibility(View.GONE);
			}else{
				imageView.setImageBitmap(bitmap);
			}
		}else{
			imageView.setVisibility(View.GONE);
		}
	}

	protected Object doInBackground(Object aobj[])
	{
		return loadImage((Void[])aobj);
	}

	protected void onPostExecute(Object obj)
	{
		showImage((Void)obj);
	}


}
