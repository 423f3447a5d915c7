/*
 * List adapter over HomepagePhoto items, showing each photo in a recycled row. getView reuses rows
 * through a HomepageItemHolder tag and shows a photo's cached bitmap if one is present. Otherwise
 * it starts an ImageLoadTask, and the HomepageImageLoadCallback sets the image only if the row
 * still shows that position, then caches it in the photo. The holder field tracks the row bound
 * last, and loadCallback the load started last.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.model.HomepagePhoto;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class HomepagePhotoListAdapter extends BaseAdapter
{
	ArrayList photos;
	public HomepageItemHolder holder;
	public ImageCallback loadCallback;
	private Context context;
	private String cacheKey = "Homepage";
	private DisplayMetrics metrics;
	private int photoWidth = 0;
	private int photoHeight = 0;

	public HomepagePhotoListAdapter(Context context, ArrayList photos, DisplayMetrics metrics, int photoWidth, int photoHeight)
	{
		super();
		this.context = context;
		this.metrics = context.getResources().getDisplayMetrics();
		this.photos = photos;
		this.photoWidth = photoWidth;
		this.photoHeight = photoHeight;
	}

	public HomepagePhoto getPhoto(int position)
	{
		return (HomepagePhoto) photos.get(position);
	}

	@Override
	public int getCount()
	{
		return photos.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getPhoto(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are positions, so an item's id changes when the list shifts.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		HomepageItemHolder holder = null;
		
		if (convertView == null)
		{
			convertView = LayoutInflater.from(this.context).inflate(R.layout.homepage_photo_list_item, null);
			holder = new HomepageItemHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.dividerView = convertView.findViewById(R.id.right_divider);
			convertView.setTag(holder);
		}
		else
		{
			holder = (HomepageItemHolder) convertView.getTag();
		}
		
		HomepagePhoto item = (HomepagePhoto) photos.get(position);
		Bitmap image = item.getImage();
		this.holder = holder;
		// Recording the position lets a late load for an earlier position be recognised and
		// dropped.
		holder.position = position;
		
		if (image == null)
		{
			// Clearing first keeps a recycled row from showing its previous photo while the new
			// one loads.
			holder.imageView.setImageBitmap(null);
			// The callback takes the holder and the position in either order, since setHolder
			// dispatches on type.
			this.loadCallback = new HomepageImageLoadCallback(this);
			this.loadCallback.setHolder(this.holder);
			this.loadCallback.setHolder(Integer.valueOf(position));
			// The cache key serves as the folder argument and as the path prefix: a title T gives
			// Homepage_T.
			String path = cacheKey + "_" + item.getTitle();
			ImageLoadTask loadTask = new ImageLoadTask(this.context, cacheKey, path, item.getAuthor(), item.getDescription(), photoWidth, photoHeight, position, loadCallback);
			
			try
			{
				// A new cached thread pool per load lets loads run in parallel instead of on
				// AsyncTask's serial default.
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
	            // A load that fails to start leaves the row's image blank.
	            Log.e("HomepagePhotoListAdapter", "Exception e = " + e);
	        }
		}
		else
		{
			holder.imageView.setImageBitmap(image);
		}

		// The last item has no divider on its right
		if (position == photos.size() - 1)
		{
			holder.dividerView.setVisibility(View.GONE);
		}
		else
		{
			holder.dividerView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
