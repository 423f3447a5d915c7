/*
 * Binds VideoItem records to rows with a title, thumbnail and play icon, reusing rows through a
 * VideoViewHolder stored in each view's tag. Each bind records the holder on the item. It then
 * either shows the cached thumbnail with a click listener or starts an ImageLoadTask, which
 * downloads the thumbnail and binds it to whichever holder the item points to by then. The decode
 * options and thumbnail size are fixed at construction, and that task reads them directly.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.VideoItem;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter {
	/**
	 * Log tag that ImageLoadTask also uses.
	 */
	static String TAG = "VideoListAdapter";
	Context context;
	ArrayList videos;
	int imageWidth,imageHeight;
	int playIconRes;
	BitmapFactory.Options decodeOptions = null;
	public VideoListAdapter(ArrayList data,  Context activity,
			DisplayMetrics metrics) {
		videos=data;
		context = activity;
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inScaled = false;
		decodeOptions.inDensity = metrics.densityDpi;
		// 20 dp of padding rounded to pixels; at density 3.0 that is 60, so a 1080 px screen gives
		// thumbnails 1020 px wide.
		int padding=(int) (20.0f * metrics.density + 0.5f);
		imageWidth=metrics.widthPixels-padding;
		
		// taller thumbnails on large screens
		if (metrics.heightPixels / metrics.density > 900){
			// 300 dp rounded to pixels; at density 2.0 this is 600 px, while the 180 dp branch
			// gives 360 px.
			imageHeight = (int) (300.0f * metrics.density + 0.5f);
		}
		else {
			imageHeight = (int) (180.0f * metrics.density + 0.5f);
		}
		
		
		playIconRes=R.drawable.video_playicon;
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoViewHolder holder = null;
		VideoItem videoItem = (VideoItem) videos.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.video_adapterlist, null);
			holder = new VideoViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.video_text);
			holder.imageView = (ImageView) convertView.findViewById(R.id.video_view);
			holder.playIconView = (ImageView) convertView.findViewById(R.id.video_playicon);
			convertView.setTag(holder);
		} else {
			// A recycled row still shows the previous item's bitmap, play icon and click listener.
			// They are cleared so that the old item is not shown or opened while the new one loads.
			holder = (VideoViewHolder) convertView.getTag();
			holder.imageView.setImageBitmap(null);
			holder.playIconView.setImageDrawable(null);
			holder.imageView.setOnClickListener(null);
		}
		
		// Must come before the load starts, because the task's onPostExecute binds to the holder
		// stored here.
		videoItem.setPlayer(holder);
		
		String text = videoItem.getTitle();
		if (text != null) {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(text);
		} else {
			holder.titleView.setVisibility(View.INVISIBLE);
		}

		Bitmap image = videoItem.getThumbnail();
		if (image == null) {
			new ImageLoadTask(this).execute(new Integer[]{position});
		} else {
			holder.imageView.setImageBitmap(image);
			holder.playIconView.setImageResource(playIconRes);
			holder.imageView.setOnClickListener(new VideoLinkListener(this, videoItem));
		}
		return convertView;
	}
}
