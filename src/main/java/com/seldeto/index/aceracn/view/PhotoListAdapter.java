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
import com.seldeto.index.aceracn.menu.ProductItem;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * Fills a list of product rows, each with a square photo and the product's SKU as its name. A
 * cached bitmap on the product is shown directly. Otherwise the image is cleared and an
 * ImageLoadTask starts, and its PhotoListLoadCallback caches and shows the result if the row still
 * shows that position. showMainPrefix picks between two cache key prefixes, so the two kinds of
 * list keep separate keys for one title. While paused is set, no loads start.
 */
public class PhotoListAdapter extends BaseAdapter {
  public PhotoListHolder holder;
  public ImageCallback loadCallback;
  ArrayList items = null;
  public boolean paused = false;
  private BitmapFactory.Options options;
  private Context context = null;
  private DisplayMetrics metrics = null;
  /**
   * Selects the "Photo_Main_" or the "Photo_Sub_" key prefix.
   */
  private boolean showMainPrefix;
  private int itemSize;

  public PhotoListAdapter(final Context context, final ArrayList items, final DisplayMetrics metrics, final boolean showMainPrefix) {
    super();
    this.context = context;
    this.items = items;
    this.metrics = metrics;
    this.showMainPrefix = showMainPrefix;
    options = new BitmapFactory.Options();
    options.inScaled = false;
    options.inPurgeable = true;
    options.inInputShareable = true;
    options.inSampleSize = 1;
    options.inDensity = metrics.densityDpi;
    // Screens taller than 900 dp get 100 dp images, others 80 dp. At density 1.5, 80 dp gives
    // (int)(120.5) = 120 pixels.
    if (metrics.heightPixels / metrics.density > 900) {
      itemSize = (int) (100 * metrics.density + 0.5f);
    } else {
      itemSize = (int) (80 * metrics.density + 0.5f);
    }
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
    PhotoListHolder holder;
    View convertView;
    if (vView == null) {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.photo_list_item, null);

      holder = new PhotoListHolder();

      holder.image = ((ImageView) convertView.findViewById(R.id.image));
      holder.name = ((TextView) convertView.findViewById(R.id.name));
      // The text color is set once per inflated row, from the app-wide setting.
      holder.name.setTextColor(AppUtils.getInstance().getTextColor());
      convertView.setTag(holder);
    } else {
      convertView = vView;
      holder = (PhotoListHolder) convertView.getTag();
    }
    final ProductItem item = (ProductItem) this.items.get(position);
    final Bitmap image = item.getImage();
    // Stored so the load callback can check that the row has not been recycled for another
    // position.
    holder.position = position;

    holder.image.setMinimumHeight(itemSize);
    holder.image.setMinimumWidth(itemSize);

    // The last bound holder, overwritten on every call.
    this.holder = holder;
    if (image == null && !this.paused) {
      // Clearing stops a recycled row from showing an older product's photo during the load.
      holder.image.setImageBitmap(null);
      this.loadCallback = new PhotoListLoadCallback(this);
      this.loadCallback.setHolder(this.holder);
      String key = null;
      // Example: the title "Lamp" gives "Photo_Main_Lamp" or "Photo_Sub_Lamp".
      if (this.showMainPrefix) {
        key = "Photo_Main_" + item.getTitle();
      } else {
        key = "Photo_Sub_" + item.getTitle();
      }
      final ImageLoadTask task = new ImageLoadTask(this.context, "Photo", key, item.getCategory(), item.getBrand(), itemSize, itemSize, position, this.loadCallback);
      try {
        // executeOnExecutor exists from API 11, so older devices fall back to execute.
        if (Build.VERSION.SDK_INT >= 11) {
          task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
        } else {
          task.execute(new Void[0]);
        }
      } catch (final Exception e) {
        Log.e("PhotoListAdapter", "Exception e = " + e);
      }
    } else {
      holder.image.setImageBitmap(image);
    }
    final String name = item.getSku();
    // The SKU is set on every bind, whether or not the image came from the cache.
    holder.name.setText(name);

    return convertView;

  }
}
