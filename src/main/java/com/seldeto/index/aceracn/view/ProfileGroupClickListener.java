/*
 * Opens the information screen for the tapped profile after giving click feedback.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.MediaItem;
import com.seldeto.index.aceracn.utils.AppUtils;

class ProfileGroupClickListener implements AdapterView.OnItemClickListener {
	final IndexProfileActivity activity;
	
	ProfileGroupClickListener(IndexProfileActivity activity) {
		this.activity = activity;
	}

    public void onItemClick(AdapterView parent, View v, int pos, long id) {
        AppUtils.performClickFeedback(activity.profileActivity);

        // pos indexes profileList directly, so the list view must show profileList in the same
        // order.
        MediaItem profile = (MediaItem) activity.profileList.get(pos);
        activity.openProfileInformation(profile);
    }
}
