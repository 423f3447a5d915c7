/*
 * Opens a video for the item captured at construction. It hides the keyboard, builds a watch-page
 * URL with the item's getDuration() value as its v parameter, passes that URL through
 * AppUtils.resolveUrl and starts a view intent for the result.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.menu.ItemDetail2;
import com.seldeto.index.aceracn.utils.AppUtils;

class VideoClickListener2 implements OnClickListener {
	final IndexHomePageActivity	activity;
	private final ItemDetail2 video;

	VideoClickListener2(IndexHomePageActivity outer, ItemDetail2 item)
	{
		activity = outer;
		video = item;
	}

	@Override
	public void onClick(View v){
		AppUtils.hideKeyboard( activity.activity );
		String videoUrl = "http://www.youtube.com/watch?v=" + video.getDuration();
		videoUrl = AppUtils.resolveUrl( videoUrl );
		Intent i = new Intent(Intent.ACTION_VIEW,
			Uri.parse(videoUrl));
		// startActivity throws ActivityNotFoundException when no installed app handles the URI.
		activity.activity.startActivity(i);
	}
}
