/*
 * Opens the video player screen for the preview activity's current media on click. The media type
 * and path travel as the "videoType" and "filePathStr" intent extras.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.view.View;

class PlayVideoClickListener implements View.OnClickListener {
    final IndexVCardPreviewActivity activity;

    PlayVideoClickListener(IndexVCardPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null or empty media type means there is no video to play, so the click does nothing.
        if (this.activity.mediaType == null || this.activity.mediaType.isEmpty()) {
            return;
        }
        Intent videoIntent = new Intent(this.activity.activity, IndexVCardVideoPlayerActivity.class);
        videoIntent.putExtra("videoType", this.activity.mediaType);
        videoIntent.putExtra("filePathStr", this.activity.mediaUrl);
        this.activity.startActivity(videoIntent);
    }
}
