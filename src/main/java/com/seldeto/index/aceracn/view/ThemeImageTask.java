/*
 * Loads one part of a vCard theme image (top, side or bottom) from the local cache on a background
 * thread, stores the bitmap on the theme's ItemInfo, and fades it into the given view on the UI
 * thread. The part string picks both the cache fields and the setter. Top uses phone and hours
 * with setImage, side uses category and tag with setBanner, and btm uses website and email with
 * setThumbnail. showThemeImage reads the bitmap back through the matching getter.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ItemInfo;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.BitmapUtils;

public class ThemeImageTask extends AsyncTask
{

	final IndexVCardActivity activity;
	private ImageView imageView;
	private String imagePath;
	private int index;
	private String part;

	ThemeImageTask(IndexVCardActivity indexvcardactivity, ImageView imageview, int i, String s)
	{
		super();
		activity = indexvcardactivity;
		imageView = imageview;
		index = i;
		part = s;
	}

	protected Void loadThemeImage(Void avoid[])
	{
		ItemInfo themeitem = (ItemInfo)activity.themes.get(index);
		// The cache key is the part prefix plus the theme name, for example "top_" followed by
		// getName().
		if(part == "top")
			imagePath = AppUtils.getCachedImagePath("Vcard", (new StringBuilder("top_")).append(themeitem.getName()).toString(), themeitem.getPhone(), themeitem.getHours());
		else if(part == "side")
				imagePath = AppUtils.getCachedImagePath("Vcard", (new StringBuilder("side_")).append(themeitem.getName()).toString(), themeitem.getCategory(), themeitem.getTag());
			else if(part == "btm")
					imagePath = AppUtils.getCachedImagePath("Vcard", (new StringBuilder("btm_")).append(themeitem.getName()).toString(), themeitem.getWebsite(), themeitem.getEmail());
		try{
		if(imagePath != null && !imagePath.equals("inqueue"))
		{
			Log.e(IndexVCardActivity.TAG, (new StringBuilder("Alex test : scaleWidth(")).append(activity.screenWidth).
					append(") scaleHeight(").append(activity.screenHeight).append(")").toString());
			// The image is sampled against the activity's full screen width and height.
			Bitmap bitmap1 = BitmapUtils.decodeSampledFile(imagePath, activity.screenWidth, activity.screenHeight, activity.displayMetrics);
			if(part == "top")
				themeitem.setImage(bitmap1);
			else if(part == "side")
					themeitem.setBanner(bitmap1);
				else if(part == "btm")
					themeitem.setThumbnail(bitmap1);
		}
		}catch(OutOfMemoryError error){
		// After an out-of-memory error no new bitmap is stored for this part, so showThemeImage
		// may fall back to the default drawables.
		Log.e(IndexVCardActivity.TAG, "Alex test : Catch Out Of Memory error");
			System.gc();
		}
		return null;
	}

	protected void showThemeImage(Void avoid)
	{
		if(imagePath != null && !imagePath.equals("inqueue"))
		{
			ItemInfo iteminfo = (ItemInfo)activity.themes.get(index);
			Bitmap themeitem;
			if(part == "top")
				themeitem = iteminfo.getImage();
			else if(part == "side")
				themeitem = iteminfo.getBanner();
			else if(part == "btm")
				themeitem = iteminfo.getThumbnail();
			else
				themeitem = null;
			// A missing bitmap resets all three of the activity's theme images to the default
			// drawables, not only this task's view.
			if(themeitem == null)
			{
				activity.topImage.setImageResource(R.drawable.background_cicletop);
				activity.bottomImage.setImageResource(R.drawable.background_ciclebtm);
				activity.sideImage.setImageResource(R.drawable.background_ciclerepeat);
			} else
			{
				// Fades the new image in over 500 ms.
				Animation animation = new AlphaAnimation(0.0F, 1.0F);
				animation.setDuration(500L);
				imageView.setImageBitmap(themeitem);
				imageView.setMinimumHeight(activity.screenHeight);
				imageView.setAnimation(animation);
			}
		}
	}

	protected Object doInBackground(Object aobj[])
	{
		return loadThemeImage((Void[])aobj);
	}

	protected void onPostExecute(Object obj)
	{
		showThemeImage((Void)obj);
	}


}
