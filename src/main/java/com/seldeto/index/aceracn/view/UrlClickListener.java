/*
 * Opens a link when a video thumbnail is tapped: it gives click feedback, passes the URL through
 * AppUtils.resolveUrl, and starts an ACTION_VIEW intent from the context of the task's adapter.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class UrlClickListener implements View.OnClickListener {
	final ImageLoadTask task;
	private final String url;

	UrlClickListener(ImageLoadTask imageLoadTask, String url) {
		super();
		task = imageLoadTask;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		AppUtils.performClickFeedback(task.adapter.context);
		String resultUrl = AppUtils.resolveUrl(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(resultUrl));
		task.adapter.context.startActivity(intent);
	}

}
