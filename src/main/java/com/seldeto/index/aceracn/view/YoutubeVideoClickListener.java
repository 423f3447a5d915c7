/*
 * Tap handler for a video thumbnail that gives click feedback, builds the watch address from a
 * fixed prefix and the item's duration field as the video id, passes it through
 * AppUtils.resolveUrl and opens it with an ACTION_VIEW intent.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seldeto.index.aceracn.menu.ItemDetail2;
import com.seldeto.index.aceracn.utils.AppUtils;

class YoutubeVideoClickListener implements View.OnClickListener {
	final YoutubeThumbnailTask task;
	private final ItemDetail2 item;

	YoutubeVideoClickListener(YoutubeThumbnailTask task,ItemDetail2 item) {
		this.task = task;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		AppUtils.performClickFeedback(this.task.activity.activity);
		String videoURL = AppUtils.resolveUrl(new StringBuilder("http://www.youtube.com/watch?v=").append(item.getDuration()).toString());
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(videoURL));
		// startActivity throws ActivityNotFoundException if nothing on the device handles the
		// address.
		this.task.activity.activity.startActivity(intent);
	}
}
