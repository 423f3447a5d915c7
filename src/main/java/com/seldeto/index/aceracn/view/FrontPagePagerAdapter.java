/*
 * ViewPager adapter over a list of ViewHolderData pages, each showing one image. When a page is
 * instantiated, a cached bitmap is shown at once. Otherwise an ImageLoadTask fetches the image at
 * the page size, and a PagerImageLoadCallback stores it back into the page data and view.
 * destroyItem drops the view and recycles the bitmap, so a page that scrolls back into range loads
 * again.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ViewHolderData;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;
import com.seldeto.index.aceracn.utils.touchimage.DisplayType;
import com.seldeto.index.aceracn.utils.touchimage.ImageViewTouch;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class FrontPagePagerAdapter extends PagerAdapter
{
	ArrayList photos = null;
	public ImageCallback pagerLoadCallback;
	private String folderName = null;
	private int pageWidth;
	private int pageHeight;
	private Context context;
	private DisplayMetrics displayMetrics = null;
	private BitmapFactory.Options decodeOptions = null;

	public FrontPagePagerAdapter(Context context, String folderName, ArrayList photos, DisplayMetrics metrics)
	{
		
		this.context = context;
		this.photos = photos;
		this.folderName = folderName;
		this.displayMetrics = metrics;
		
		this.decodeOptions = new BitmapFactory.Options();
		this.decodeOptions.inScaled = false;
		this.decodeOptions.inPurgeable = true;
		this.decodeOptions.inInputShareable = true;
		this.decodeOptions.inDensity = metrics.densityDpi;
		
		// Page size is in density-independent units. On a 1080 x 1920 screen at density 3, the
		// width is 360 and the height 640; since 640 is not above 900, 50 is taken off, giving
		// 590.
		this.pageWidth = (int) (metrics.widthPixels / metrics.density);

		float h = metrics.heightPixels / metrics.density;

		if (h > 900f)
		{
			this.pageHeight = (int) h - 60;
		}
		else
		{
			this.pageHeight = (int) h - 50;
		}
		
	}

	@Override
	public int getCount()
	{
		return this.photos.size();
	}

	@Override
	public int getItemPosition(Object object)
	{
		// POSITION_NONE marks every page as changed, so notifyDataSetChanged destroys and
		// recreates all pages.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(final View container, final int position)
	{
		ViewHolderData data = (ViewHolderData) this.photos.get(position);
		View view = data.getView();
		
		// A cached page view can only be reused while it is detached
		if ((view == null) || view.getParent() != null)
		{
			view = LayoutInflater.from(context).inflate(R.layout.photo_pager_item, null);

			data.setView(view);
			Bitmap image = data.getImage();
			
			final ImageViewTouch imageView = (ImageViewTouch) view.findViewById(R.id.pager_image);
			imageView.setDisplayType(DisplayType.FIT_TO_SCREEN);
			final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressbar);

			// With no cached bitmap, the progress bar stays visible until the callback hides it.
			if (image == null)
			{
				progressBar.setVisibility(View.VISIBLE);
				int pageIndex = position;
				String frame = String.valueOf(pageIndex);
				// Each load gets its own callback bound to this position; the field only keeps the
				// most recent one.
				this.pagerLoadCallback = new PagerImageLoadCallback(this);
				this.pagerLoadCallback.setHolder(Integer.valueOf(position));
				String path = this.folderName + "_" + data.getSubtitle(); 
				ImageLoadTask loadTask = new ImageLoadTask(this.context, this.folderName, path, data.getDate(), data.getAuthor(), pageWidth, pageHeight, position, this.pagerLoadCallback);
				
				try
				{
					// From API 11, AsyncTask.execute runs tasks one at a time, so a fresh cached
					// thread pool lets page loads run in parallel.
					if (Build.VERSION.SDK_INT >= 11)
					{
		                loadTask.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
		            }
					else
					{
		                loadTask.execute(new Void[0]);
		            }
				}
				catch (Exception e)
				{
		            // A load that fails to start is only logged, and its progress bar keeps
		            // spinning.
		            Log.e("FrontPagePagerAdapter", "Exception e = " + e);
		        }
			}
			else
			{
				progressBar.setVisibility(View.GONE);
				imageView.setImageBitmap(image);
			}
		}

		((ViewPager) container).addView(view);
		return view;
	}

	@Override
	public void destroyItem(final View container, final int position, final Object view)
	{
		ViewHolderData data = (ViewHolderData) this.photos.get(position);

		if (data.getView() != null)
		{
			data.setView(null);
		}

		Bitmap image = data.getImage();

		if (image != null)
		{
			// The pixels are freed now and the reference is cleared, so instantiateItem reloads
			// instead of showing a recycled bitmap.
			image.recycle();
			data.setImage(null);
		}

		((ViewPager) container).removeView((View) view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// Pages are keyed by their own view, because instantiateItem returns the view.
		return view.equals(object);
	}
}
