/*
 * Binds a list of news items to recycled rows, showing title, subtitle, publisher and author text
 * and, for locked items, a large cover image. getView takes each item from the last list it saw
 * while a new list has equal content, so covers already stored on those earlier objects are
 * reused. Missing covers are fetched by an ImageLoadTask, and its NewsImageCallback writes the
 * bitmap back to both the row and the item. resetSnapshot drops the remembered list, so the next
 * bind takes items from the current list.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.DetailItem;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class NewsListAdapter extends BaseAdapter {

	private Context context;
	ArrayList items;
	private int screenWidth;
	private int imageHeight;
	/**
	 * Snapshot of the list used on the last bind; it is null until the first getView and again
	 * after resetSnapshot.
	 */
	private ArrayList lastItems;
	private DisplayMetrics metrics;
	private String category = "News";
	/**
	 * Item bound by the latest getView; NewsImageCallback reads it when it is constructed.
	 */
	DetailItem currentItem = null;
	public ImageCallback imageCallback;
	public NewsViewHolder holder;

	public NewsListAdapter(Context c, ArrayList items, DisplayMetrics metrics) {
		this.context = c;
		this.items = items;
		this.metrics = metrics;
		this.screenWidth = this.metrics.widthPixels;
		// The cover height is two thirds of the screen width, so a screen 1080 px wide gives a
		// cover 720 px tall.
		this.imageHeight = screenWidth * 2 / 3;
	}

	/**
	 * Two lists match only when their sizes are equal and each pair of items agrees on name,
	 * title, subtitle, author, publisher and the locked flag. Ratings are compared only when item2
	 * is locked and has a non-null URL. The string getters of items1 must not return null, because
	 * equals is called on them.
	 */
	private boolean areItemsEqual (ArrayList items1, ArrayList items2) {
		boolean result = false;
		if (items1.size() == items2.size()) {
			for (int i = 0; i < items1.size(); i++) {
				DetailItem item1 = (DetailItem) items1.get(i);
				DetailItem item2 = (DetailItem) items2.get(i);
				if (!(item1.getName().equals(item2.getName())
						&& item1.getTitle().equals(item2.getTitle()) 
						&& item1.getSubtitle().equals(item2.getSubtitle())
						&& item1.getAuthor().equals(item2.getAuthor())
						&& item1.getPublisher().equals(item2.getPublisher())
						&& (item1.getLocked() == item2.getLocked())
						&& (!item2.getLocked() || item2.getUrl() == null || item1.getRating().equals(item2.getRating())))) {
					return result;
				}
			}
			result = true;
		}
		return result;
	}

	public void resetSnapshot () {
		this.lastItems = null;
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
		NewsViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.news_list_item, null);

			holder = new NewsViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);

			holder.imageLayout = (RelativeLayout) convertView
					.findViewById(R.id.image_layout);
			holder.imageLayout.setMinimumHeight(imageHeight);
			holder.titleLayout = (RelativeLayout) convertView
					.findViewById(R.id.title_layout);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.subTitle = (TextView) convertView.findViewById(R.id.sub_title);
			holder.dateImage = (ImageView) convertView
					.findViewById(R.id.date_image);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.contentPadding = convertView.findViewById(R.id.content_padding);

			convertView.setTag(holder);
		} else {
			holder = (NewsViewHolder) convertView.getTag();

			// Clears the old bitmap of a recycled row so it does not show while the new cover
			// loads.
			holder.image.setImageBitmap(null);
		}

		// Recorded so an image callback can tell whether the row was recycled to another position
		// before its load finished.
		holder.position = position;

		// Keep using the previous list's items (with their loaded covers) while the content is unchanged
		currentItem = null;
		// On the first bind, or when the content has changed, the new list replaces the snapshot;
		// when the content is equal, the item is read from the snapshot instead.
		if (null == lastItems) {
			currentItem = (DetailItem) items.get(position);
			lastItems = items;
		} else if (areItemsEqual(lastItems, items)) {
			currentItem = (DetailItem) lastItems.get(position);
		} else {
			currentItem = (DetailItem) items.get(position);
			lastItems = items;
		}
		// The locked flag decides whether the row uses the cover layout.
		boolean withImage = currentItem.getLocked();

		if (withImage) {
			holder.imageLayout.setVisibility(View.VISIBLE);
			holder.title.setTextColor(AppUtils.getThemeColors().getOverlayTitleColor());
			holder.subTitle.setTextColor(context.getResources().getColor(R.color.white));
			holder.date.setTextColor(context.getResources().getColor(R.color.white));
			holder.titleLayout.setBackgroundColor(context.getResources().getColor(R.color.trans_black_indicator));
			holder.contentPadding.setVisibility(View.VISIBLE);
			holder.image.setMinimumHeight(imageHeight);
			holder.dateImage.setColorFilter(null);
			
			 Bitmap bitmap = currentItem.getCover();
			 this.holder = holder;
			if (bitmap == null) {
				imageCallback = new NewsImageCallback(this);
				imageCallback.setHolder(this.holder);
				// The cache key is the category plus the item name, so an item named 42 gets the
				// key News_42.
				String _category = new StringBuilder(category).append("_").append(currentItem.getName()).toString();
				ImageLoadTask nlt = new ImageLoadTask(context, category, _category, currentItem.getUrl(), currentItem.getRating(), screenWidth, imageHeight, position, imageCallback);

				try {
					if (Build.VERSION.SDK_INT >= 11) {
						// On API 11 and above each load runs on a newly created cached thread
						// pool, so loads run in parallel rather than on AsyncTask's default serial
						// executor.
						nlt.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
					} else {
						nlt.execute(new Void[0]);
					}
				} catch (Exception e) {
					Log.e("NewsListAdapter", "Exception e = " + e);
				}
			} else {
				holder.image.setImageBitmap(bitmap);
			}
			
		} else {
			holder.imageLayout.setVisibility(View.GONE);
			holder.title.setTextColor(AppUtils.getThemeColors().getTitleColor());
			holder.date.setTextColor(context.getResources().getColor(R.color.text_gray2));
			holder.subTitle.setTextColor(context.getResources().getColor(R.color.text_gray2));
			holder.titleLayout.setBackgroundColor(Color.TRANSPARENT);
			holder.contentPadding.setVisibility(View.GONE);
			holder.dateImage.setColorFilter(context.getResources().getColor(R.color.text_gray4));
		}

		holder.title.setText(currentItem.getTitle());
		 String sub = currentItem.getSubtitle();
		 // A null or empty subtitle hides the view; otherwise the trimmed text is shown.
		 if(sub != null && !sub.equals("")){
		 holder.subTitle.setText(currentItem.getSubtitle().trim());
		 holder.subTitle.setVisibility(View.VISIBLE);
		 } else {
		 holder.subTitle.setVisibility(View.GONE);
		 }

		holder.date.setText(currentItem.getPublisher());
		// The author must not be null here, because it is trimmed.
		holder.content.setText(currentItem.getAuthor().trim());

		return convertView;
	}
}
