/*
 * Closes the map's info balloon on click: it gives click feedback, then hides the activity's
 * balloon view. MapMarkerOverlay.onTap shows that balloon and attaches this listener to it.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MapBubbleClickListener
    implements android.view.View.OnClickListener
{
	final MapMarkerOverlay overlay;

    MapBubbleClickListener(MapMarkerOverlay mapmarkeroverlay)
    {
    	super();
        overlay = mapmarkeroverlay;
    }

    public void onClick(View view)
    {
        AppUtils.performClickFeedback(overlay.activity);
        overlay.activity.balloonView.setVisibility(View.GONE);
    }
}
