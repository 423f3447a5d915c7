/*
 * Handles the map screen's back button: after click feedback, it asks the shared
 * IndexMapActivityStack instance to go back rather than acting on this activity.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;

import com.seldeto.index.aceracn.utils.AppUtils;

class MapStackClickListener implements View.OnClickListener
{
    final IndexMapActivity indexMapActivity;
    
    MapStackClickListener(final IndexMapActivity activity)
    {
        super();
        this.indexMapActivity = activity;
    }
    
    public void onClick(final View view)
    {
        AppUtils.performClickFeedback(this.indexMapActivity.mapActivity);
        IndexMapActivityStack.getInstance().goBack();
    }
}
