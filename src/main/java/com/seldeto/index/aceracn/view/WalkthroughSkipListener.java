/*
 * Closes the walkthrough with RESULT_OK (-1) when skip is clicked, then plays a click sound if
 * music is on.
 */
package com.seldeto.index.aceracn.view;

import android.media.MediaPlayer;
import android.view.View;

import com.seldeto.index.aceracn.R;

class WalkthroughSkipListener
    implements android.view.View.OnClickListener
{
	final IndexWalkthroughsActivity activity;
	
    WalkthroughSkipListener(IndexWalkthroughsActivity indexwalkthroughsactivity)
    {
    	super();
        activity = indexwalkthroughsactivity;
    }

    public void onClick(View view)
    {
        activity.setResult(-1);
        activity.activity.finish();
        if (activity.isMusicOn)
        {
            MediaPlayer mediaplayer = MediaPlayer.create(activity.activity, R.raw.click);
            mediaplayer.setOnCompletionListener(new ClickSoundCompletionListener(this));
            // The sound starts after the activity has already been asked to finish;
            // ClickSoundCompletionListener releases the player when the sound ends.
            mediaplayer.start();
        }
    }
}
