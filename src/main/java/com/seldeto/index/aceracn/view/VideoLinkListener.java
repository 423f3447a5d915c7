/*
 * Handles taps on a thumbnail that was bound from a cached bitmap: it gives click feedback,
 * resolves the item's video URL through AppUtils and starts an ACTION_VIEW intent from the
 * adapter's context.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seldeto.index.aceracn.menu.VideoItem;
import com.seldeto.index.aceracn.utils.AppUtils;

class VideoLinkListener implements View.OnClickListener {
	final VideoListAdapter adapter;
	private final VideoItem video;

	VideoLinkListener(VideoListAdapter adapter, VideoItem video) {
		super();
		this.adapter = adapter;
		this.video = video;
	}

	@Override
	public void onClick(View view) {
		AppUtils.performClickFeedback(adapter.context);
		String url = video.getVideoUrl();
		url = AppUtils.resolveUrl(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		adapter.context.startActivity(intent);
	}

}
