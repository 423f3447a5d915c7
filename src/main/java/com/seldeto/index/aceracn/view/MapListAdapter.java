/*
 * Fills map_list_item rows from a list of PageItem records, keeping each row's views in a
 * MapListViewHolder stored as the view's tag. A row shows its image area only when the record's
 * status is non-blank; with no cached bitmap it starts an ImageLoadTask whose MapListImageCallback
 * applies the result only if the holder still shows that position, and caches it on the record.
 * Author text becomes a bold blue link that opens a LinkClickListener dialog when the record is
 * enabled.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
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
import com.seldeto.index.aceracn.menu.PageItem;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class MapListAdapter extends BaseAdapter {
    private DisplayMetrics metrics;
    /**
     * Thumbnail edge in pixels: 100dp when the screen is taller than 900dp, else 80dp; at density
     * 2.0 a 1920px height is 960dp, giving 200px, while 1280px is 640dp, giving 160px.
     */
    private int thumbSize = 0;
    Context context;
    Context activityContext;
    ArrayList items;
    /**
     * Both fields are replaced on every bind that starts a load, and each task gets its own
     * callback, so they refer only to the latest one.
     */
    public ImageCallback imageCallback;
    public MapListViewHolder currentHolder;

    public MapListAdapter(Context appcontext, Context activity, ArrayList mapList) {
        context = appcontext;
        activityContext = activity;
        items = mapList;
        metrics = context.getResources().getDisplayMetrics();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm.heightPixels / dm.density > 900.0F) {
            thumbSize = (int) (dm.density * 100.0F);
        } else {
            thumbSize = (int) (dm.density * 80.0F);
        }
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return items.get(index);
    }

    public long getItemId(int index) {
        return index;
    }

    public View getView(int index, View view, ViewGroup parent) {
        MapListViewHolder holder = null;

        if (view == null) {

            view = LayoutInflater.from(context).inflate(R.layout.map_list_item, null);
            holder = new MapListViewHolder();

            holder.imageLayout = (RelativeLayout) view.findViewById(R.id.image_layout);

            holder.icon = (ImageView) view.findViewById(R.id.icon);

            holder.title = (TextView) view.findViewById(R.id.title);
            // The title color comes from the theme once, when the row is inflated, and is kept on
            // reuse.
            holder.title.setTextColor(AppUtils.getThemeColors().getTitleColor());

            holder.subTitle = (TextView) view.findViewById(R.id.subTitle);

            holder.content = (TextView) view.findViewById(R.id.content);

            holder.subContent = (TextView) view.findViewById(R.id.subContent);

            view.setTag(holder);

        } else {
            holder = (MapListViewHolder) view.getTag();
        }

        PageItem currentRecord = (PageItem) items.get(index);

        Bitmap originalImage = currentRecord.getImage();

        ImageView previousImageView = holder.icon;
        String tag = currentRecord.getStatus();
        // A null or blank status hides the image area and starts no load.
        if (tag == null || tag.trim().equals("")) {
            holder.imageLayout.setVisibility(View.GONE);
        } else {
            holder.imageLayout.setVisibility(View.VISIBLE);
            // Records which item this holder now shows; the callback drops a late bitmap meant for
            // another position.
            holder.position = index;
            currentHolder = holder;
            if (originalImage == null) {
                // Clears the picture left by the row this view showed before, until the load
                // finishes.
                holder.icon.setImageBitmap(null);
                imageCallback = new MapListImageCallback(this);
                imageCallback.setHolder(currentHolder);
                // A null extra gives the name "ProfilePhoto_null".
                String imageName = "ProfilePhoto_" + currentRecord.getExtra();
                ImageLoadTask task = new ImageLoadTask(context, "ProfilePhoto", imageName, currentRecord
                        .getStatus(), currentRecord.getCode(), thumbSize, thumbSize, index, imageCallback);
                try {
                    if (android.os.Build.VERSION.SDK_INT >= 11) {
                        // On API 11 and later the task runs on a new cached thread pool rather
                        // than the default serial executor; executeOnExecutor does not exist below
                        // that level.
                        task.executeOnExecutor(Executors.newCachedThreadPool());
                    } else {
                        task.execute();
                    }
                } catch (Exception e) {
                    // If the load cannot be started, the error is only logged and the row shows
                    // no image.
                    Log.e("MapListAdapter", "Exception e = " + e);
                }
            } else {
                // A bitmap stored on the record by an earlier callback is shown directly without
                // reloading.
                holder.icon.setImageBitmap(originalImage);
            }
        }

        String title = currentRecord.getTitle();
        if (title != null && !title.equals("")) {
            holder.title.setText(title);
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        String subtitle = currentRecord.getSubtitle();
        if (subtitle != null && !subtitle.equals("")) {
            holder.subTitle.setText(subtitle);
            holder.subTitle.setVisibility(View.VISIBLE);
        } else {
            holder.subTitle.setVisibility(View.GONE);
        }

        String content = currentRecord.getAuthor();
        if (content != null && !content.equals("")) {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(content);
            if (currentRecord.isEnabled()) {
                // For a link row the record's tag is the link and its title heads the dialog.
                String link = currentRecord.getTag();
                String linkTitle = currentRecord.getTitle();
                holder.content.setClickable(true);
                holder.content.setTextColor(context.getResources().getColor(R.color.link_blue));
                holder.content.setTypeface(null, Typeface.BOLD);
                holder.content.setOnClickListener(new LinkClickListener(this, linkTitle, link));

            } else {
                // Clickable is reset here because a reused row may have been a link row.
                holder.content.setClickable(false);
                holder.content.setTextColor(context.getResources().getColor(R.color.black));
                holder.content.setTypeface(null, Typeface.NORMAL);
            }
        } else {
            holder.content.setVisibility(View.GONE);
        }

        String subContent = currentRecord.getDescription();
        if (subContent != null && !subContent.equals("")) {
            holder.subContent.setVisibility(View.VISIBLE);
            holder.subContent.setText(subContent);
        } else {
            holder.subContent.setVisibility(View.GONE);
        }

        return view;
    }
}
