/*
 * Binds CardInfo records to dining rows with an icon, title, phone and description, reusing
 * recycled views through a DiningViewHolder stored in each view's tag. The icon comes from the
 * record's cached bitmap or, when that is missing, from an asynchronous ImageLoadTask that reports
 * to a DiningImageCallback built with the record. The icon size is fixed at construction from the
 * screen density. Tapping the phone text hands the record to a TouchListener.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.CardInfo;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class DiningListAdapter extends BaseAdapter {
	Context context;
	Context appContext;
	private ArrayList items;

	private DisplayMetrics metrics;
	private BitmapFactory.Options options;
	private int imageSize;
	private String type="Dining";
	public DiningViewHolder holder;
	public ImageCallback imageCallback;	

	public DiningListAdapter(Context context,
			 Context appContext, ArrayList data,
			DisplayMetrics metrics) {
		this.context = context;
		this.appContext=appContext;
		this.items = data;
		this.metrics = metrics;
		// With inScaled false BitmapFactory does no density scaling, and an inSampleSize of 2
		// decodes at half the width and half the height.
		options = new BitmapFactory.Options();
		options.inScaled = false;
		options.inSampleSize = 2;
		options.inDensity = metrics.densityDpi;
		
		// Screens taller than 900 dp get 100 dp icons and others get 80 dp; for example, 1920 px
		// at density 2.0 is 960 dp, which gives imageSize = 200 px.
		if(metrics.heightPixels/metrics.density>900) imageSize=(int) (100.0f * metrics.density);
		else imageSize=(int) (80.0f * metrics.density);	

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DiningViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.dining_list_item, null);

			holder = new DiningViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.title.setTextColor(AppUtils.getThemeColors().getAccentColor());
			
			holder.phone = (TextView) convertView.findViewById(R.id.phone);
			holder.description = (TextView) convertView
					.findViewById(R.id.description);
			convertView.setTag(holder);
		} else {
			holder = (DiningViewHolder) convertView.getTag();
			// Clears the old icon of a recycled row so it is not shown while the new item loads.
			holder.icon.setImageBitmap(null);
		}	
		
		holder.position = position;

		CardInfo descriptor = (CardInfo) items.get(position);
		this.holder = holder;
		
		Bitmap image = descriptor.getImage();
		ImageView icon = holder.icon;
		
		// With no cached bitmap, a square load of imageSize by imageSize starts, and the callback
		// is given both this holder and the record.
		if (image==null) {			
			imageCallback = new DiningImageCallback(this,descriptor);
			imageCallback.setHolder(this.holder);
			// For example, an id of 7 gives Dining_7 as the load code.
			String code=type + "_" + descriptor.getId();
			ImageLoadTask task = new ImageLoadTask(context, type, code,
					descriptor.getImageUrl(), descriptor.getMd5(), imageSize,
					imageSize, position, imageCallback);
			try {
				// From API 11 on, each task runs on its own cached thread pool, because plain
				// execute() would run the loads one after another.
				if (Build.VERSION.SDK_INT >= 11) 	task.executeOnExecutor(Executors.newCachedThreadPool()); else task.execute();			
			} catch (Exception e) {
				Log.e("DiningListAdapter", "Exception e = " + e);
			}			
		} else {
			holder.icon.setImageBitmap(image);
		}

		String title = descriptor.getTitle();
		if (title != null) {

			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(title);
		} else {
			// INVISIBLE rather than GONE keeps the row's layout space, so rows stay aligned.
			holder.title.setVisibility(View.INVISIBLE);
		}
		
		String phone = descriptor.getInfo();
		if (phone != null) {
			holder.phone.setVisibility(View.VISIBLE);
			holder.phone.setText(phone);
			// A new listener is set on each bind so that a recycled row acts on the current
			// record, not the one it showed before.
			holder.phone.setOnClickListener(new TouchListener(this,descriptor));
		} else {
			holder.phone.setVisibility(View.INVISIBLE);
		}
		
		String desc = descriptor.getSubtitle();
		if (desc != null) {
			holder.description.setVisibility(View.VISIBLE);
			holder.description.setText(desc);
		} else {
			holder.description.setVisibility(View.INVISIBLE);
		}

		
		return convertView;
	
	}


}
