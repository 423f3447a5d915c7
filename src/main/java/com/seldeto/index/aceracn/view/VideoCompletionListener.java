/*
 * Closes the video player activity as soon as playback reaches the end of the media.
 */
package com.seldeto.index.aceracn.view;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final IndexVCardVideoPlayerActivity activity;

    VideoCompletionListener(IndexVCardVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        this.activity.finish();
    }
}
