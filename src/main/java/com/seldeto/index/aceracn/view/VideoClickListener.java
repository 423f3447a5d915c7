/*
 * Opens the detail item's video. After click feedback it builds a YouTube watch address from the
 * item's video id and passes it through AppUtils.resolveUrl. It then starts an ACTION_VIEW intent
 * from the detail activity's static instance.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class VideoClickListener implements View.OnClickListener {
   final ImageDetailShowRunnable runnable;

   VideoClickListener(ImageDetailShowRunnable runnable) {
       this.runnable = runnable;
   }

   @Override
   public void onClick(View v) {
       AppUtils.performClickFeedback(IndexShortCutSearchDetailActivity.instance);
       String website = AppUtils.resolveUrl("http://www.youtube.com/watch?v=" + this.runnable.loader.activity.item.getVideoId());
       Intent videoIntent = new Intent("android.intent.action.VIEW", Uri.parse(website));
       IndexShortCutSearchDetailActivity.instance.startActivity(videoIntent);
   }
}
