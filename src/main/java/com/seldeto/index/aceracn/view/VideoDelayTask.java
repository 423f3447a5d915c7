/*
 * Re-enables the video activity's record button once more than one second has passed since its
 * startTime. The wait runs off the UI thread, and the button change runs on it.
 */
package com.seldeto.index.aceracn.view;

import android.os.AsyncTask;

class VideoDelayTask extends AsyncTask {
    final IndexVCardVideoActivity activity;

    VideoDelayTask(IndexVCardVideoActivity activity) {
        this.activity = activity;
    }

    // Busy-waits until more than one second has passed since startTime
    protected String waitSeconds(Object... unused) {
        long diff;
        double seconds = 0.0d;
        while (seconds <= 1.0d) {
            // Example: at exactly 1000 ms after startTime, seconds is 1.0 and the loop keeps
            // going. It ends at 1001 ms.
            diff = System.currentTimeMillis() - this.activity.startTime;
            seconds = ((double) diff) / 1000.0d;
        }
        return null;
    }

    protected void enableButton(String v) {
        super.onPostExecute(v);
        this.activity.recButton.setEnabled(true);
    }

    @Override
    protected Object doInBackground(Object... objs) {
        return waitSeconds((Object[]) objs);
    }

    @Override
    protected void onPostExecute(Object response) {
        enableButton((String) response);
    }
}
