/*
 * Releases a MediaPlayer as soon as its playback completes, so each one-shot click sound started
 * by the walkthrough skip button frees its player.
 */
package com.seldeto.index.aceracn.view;

import android.media.MediaPlayer;

class ClickSoundCompletionListener
    implements android.media.MediaPlayer.OnCompletionListener
{
	final WalkthroughSkipListener walkthroughListener;
	
    ClickSoundCompletionListener(WalkthroughSkipListener walkthroughskiplistener)
    {
    	super();
        walkthroughListener = walkthroughskiplistener;
    }

    public void onCompletion(MediaPlayer mediaplayer)
    {
        mediaplayer.release();
    }
}
