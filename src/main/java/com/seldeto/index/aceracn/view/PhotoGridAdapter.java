/*
 * Fills a grid of product photos whose square cells are sized from the screen width, the column
 * count and the gutter padding. A cell shows the product's cached bitmap if it has one. Otherwise
 * it clears the image and starts an ImageLoadTask, whose PhotoGridLoadCallback stores the result
 * on the product and draws it if the cell still shows that position. While paused is set, no loads
 * start and uncached cells stay blank.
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
import android.widget.RelativeLayout;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ProductItem;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class PhotoGridAdapter extends BaseAdapter {
  /**
   * The last holder bound by getView, overwritten on every call.
   */
  public PhotoGridHolder holder;
  public ImageCallback loadCallback;
  ArrayList items = null;
  /**
   * When true, getView starts no loads and sets a null bitmap for items with no cached image.
   */
  public boolean paused = false;
  private BitmapFactory.Options options;
  private String placeholderText = "Photo";
  private Context context = null;
  private DisplayMetrics metrics = null;

  private int columns;
  private int availableWidth;
  private int itemSize;

  public PhotoGridAdapter(final Context context, final ArrayList items, final DisplayMetrics metrics, final int columns) {
    super();
    this.context = context;
    this.items = items;
    this.metrics = metrics;
    this.columns = columns;
    options = new BitmapFactory.Options();
    options.inScaled = false;
    options.inPurgeable = true;
    options.inInputShareable = true;
    // The sample size is 3 for two columns and 2 otherwise. The large-screen branch below resets
    // it to 1.
    if (columns == 2) {
      options.inSampleSize = 3;
    } else {
      options.inSampleSize = 2;
    }
    options.inDensity = metrics.densityDpi;
    int padding = 0;
    // Screens taller than 900 dp get 8 dp per gutter, others 5 dp, and n columns have n+1 gutters.
    // Example: 3 columns at density 2.0 on a short screen give (int)(4*5*2+0.5) = 40 pixels.
    if (metrics.heightPixels / metrics.density > 900) {
      padding = (int) ((columns + 1) * 8 * metrics.density + 0.5f);
      options.inSampleSize = 1;
    } else {
      padding = (int) ((columns + 1) * 5 * metrics.density + 0.5f);
    }
    availableWidth = metrics.widthPixels - padding;
    // Integer division, so the remainder is dropped. Example: 720 pixels less 40 leaves 680, and
    // each of 3 cells is 226 pixels.
    itemSize = availableWidth / columns;
  }

  @Override
  public int getCount() {
    return this.items.size();
  }

  @Override
  public Object getItem(final int position) {
    return this.items.get(position);
  }

  @Override
  public long getItemId(final int position) {
    return position;
  }

  @Override
  public View getView(final int position, final View vView, final ViewGroup parent) {
    PhotoGridHolder holder;
    View convertView;
    if (vView == null) {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.photo_grid_item, null);
      holder = new PhotoGridHolder();
      holder.image = ((ImageView) convertView.findViewById(R.id.image));
      convertView.setTag(holder);
    } else {
      convertView = vView;
      holder = (PhotoGridHolder) convertView.getTag();
    }
    final ProductItem item = (ProductItem) this.items.get(position);
    final Bitmap image = item.getImage();

    // The load callback checks this position, so a recycled cell does not show a bitmap meant for
    // its old position.
    holder.position = position;
    holder.image.setMinimumHeight(itemSize);
    holder.image.setMinimumWidth(itemSize);
    // A height of itemSize with full column width keeps each cell square.
    final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, itemSize);
    holder.image.setLayoutParams(lp);

    this.holder = holder;
    if (image == null && !this.paused) {
      // Clearing first stops a recycled cell from showing the previous product's photo while the
      // load runs.
      holder.image.setImageBitmap(null);
      this.loadCallback = new PhotoGridLoadCallback(this);
      this.loadCallback.setHolder(this.holder);
      // The cache key joins the placeholder text and the product title, for example "Photo_Shoes".
      final String key = new StringBuilder(String.valueOf(placeholderText)).append("_").append(item.getTitle()).toString();
      final ImageLoadTask task = new ImageLoadTask(this.context, placeholderText, key, item.getCategory(), item.getBrand(), itemSize, itemSize, position, loadCallback);
      try {
        // executeOnExecutor exists only from API 11, so older devices fall back to execute.
        if (Build.VERSION.SDK_INT >= 11) {
          task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
        } else {
          task.execute(new Void[0]);
        }
      } catch (final Exception e) {
        Log.e("PhotoGridAdapter", "Exception e = " + e);
      }
    } else {
      holder.image.setImageBitmap(image);
    }
    return convertView;

  }
}
