/*
 * Builds the three walkthrough pages on a worker thread, decoding each page's image and reading
 * its two strings from resources. It then posts WalkthroughLoadNotifier to the activity's handler,
 * so the pages are shown on the handler's thread.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.ListCell;
import com.seldeto.index.aceracn.utils.BitmapUtils;

class WalkthroughPageLoader extends Thread
{
	final IndexWalkthroughsActivity activity;
	
    WalkthroughPageLoader(IndexWalkthroughsActivity indexwalkthroughsactivity)
    {
    	super();
    	activity = indexwalkthroughsactivity;
    }

    public void run()
    {
        try
        {
            // The screen width is used as both the decode width and the decode height. The image,
            // description and sub-description id arrays must each hold at least three entries.
            activity.startPage = activity.metrics.widthPixels;
            for (int j = 0; j < 3; j++)
            {
                ListCell listcell = new ListCell();
                listcell.setImage(BitmapUtils.decodeSampledResource(activity.activity.getResources(), activity.imageIds[j], activity.startPage, activity.startPage, activity.metrics));
                listcell.setLabel(activity.activity.getResources().getString(activity.descriptionIds[j]));
                listcell.setSubLabel(activity.activity.getResources().getString(activity.subDescriptionIds[j]));
                activity.pages.add(listcell);
            }

        }
        catch(Exception exception)
        {
            Log.e("IndexWalkthroughsActivity", (new StringBuilder()).append("Exception e : ").append(exception.toString()).toString());
        }
        catch(OutOfMemoryError e)
        {
            Log.d("IndexWalkthroughsActivity", "Catch Out Of Memory error");
            System.gc();
        }
        activity.handler.post(new WalkthroughLoadNotifier(this));
    }
}
