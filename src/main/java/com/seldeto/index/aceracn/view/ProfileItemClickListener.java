/*
 * Handles a tap on a profile category: a category with several profiles opens a list, otherwise
 * its single profile opens at once.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

import com.seldeto.index.aceracn.menu.MediaItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

class ProfileItemClickListener implements AdapterView.OnItemClickListener {
	final IndexProfileActivity activity;
	
	ProfileItemClickListener(IndexProfileActivity activity) {
		this.activity = activity;
	}

    public void onItemClick(AdapterView parent, View v, int pos, long id) {
        AppUtils.performClickFeedback(activity.profileActivity);

        MediaItem category = (MediaItem) activity.categoryList.get(pos);
        int count = category.getCount();
        // A count of 2 or more opens the list; a count of 1 or less goes straight to the first
        // profile.
        if (count > 1) {
            //  Open list profile activity
            activity.openProfileList(category, pos);
        } else {
            //  Open profile information
            ArrayList profiles = (ArrayList) activity.profilesByCategory.get(category.getCodec());
            // profilesByCategory is keyed by the category's codec; the list found must hold at
            // least one profile, or get(0) throws.
            MediaItem profile = (MediaItem) profiles.get(0);
            activity.openProfileInformation(profile);
        }
    }
}
