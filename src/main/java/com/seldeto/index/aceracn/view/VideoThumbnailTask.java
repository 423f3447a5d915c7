/*
 * Shows a preview frame for a video in the player activity. The background step looks up the
 * cached file for videoName and decodes it scaled to the screen. The UI step rotates the bitmap
 * and sets it on previewView.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.BitmapUtils;

public class VideoThumbnailTask extends AsyncTask {
    final IndexVCardVideoPlayerActivity activity;
    private String filePath;
    private String videoName;

    VideoThumbnailTask(IndexVCardVideoPlayerActivity activity, String videoName) {
        this.activity = activity;
        this.videoName = videoName;
    }

    protected Bitmap loadThumbnail(Void... params) {
        Bitmap previewBitmap = null;
        // The video name is passed as both the name and the second lookup argument, with "1" as
        // the last.
        this.filePath = AppUtils.loadCachedFile("Vcard", this.videoName, this.videoName, "1");
        try {
            if (!(this.filePath == null || this.filePath.equals("inqueue"))) {
                previewBitmap = BitmapUtils.decodeSampledFile(this.filePath, this.activity.screenWidth, this.activity.screenHeight, this.activity.metrics);
            }
        } catch (OutOfMemoryError oe) {
            // Running out of memory leaves previewBitmap null, and that null is what the UI step
            // receives.
            Log.e(IndexVCardVideoPlayerActivity.TAG, "Catch Out Of Memory error");
            System.gc();
        }
        return previewBitmap;
    }

    protected void showThumbnail(Bitmap previewBitmap) {
        // Null or "inqueue" means the cached file is not ready, so previewView keeps its current
        // image.
        if (this.filePath != null && !this.filePath.equals("inqueue")) {
            this.activity.previewView.setImageBitmap(IndexVCardVideoPlayerActivity.rotateBitmap(previewBitmap));
        }
    }

    @Override
    protected Object doInBackground(Object... objs) {
        return loadThumbnail((Void[]) objs);
    }

    @Override
    protected void onPostExecute(Object response) {
        showThumbnail((Bitmap) response);
    }
}
