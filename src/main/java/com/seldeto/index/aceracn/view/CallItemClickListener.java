/*
 * Opens a link dialog for a tapped call item, built from the MediaItem at that position in the
 * activity's itemList.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.seldeto.index.aceracn.menu.MediaItem;
import com.seldeto.index.aceracn.utils.AppUtils;

//點選item的動作,開啟item
class CallItemClickListener implements OnItemClickListener {

	final IndexCallActivity activity;

	CallItemClickListener(IndexCallActivity activity) {

		this.activity = activity;

	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Click : Selected Item
		AppUtils.performClickFeedback(activity.context);

		// position indexes itemList directly, so the list must be in the same order as the adapter
		// rows.
		MediaItem mediaItem = activity.itemList
				.get(position);

		String caption = mediaItem.getCaption();
		String duration = mediaItem.getDuration();
		String title = mediaItem.getTitle();

		// The dialog text is the title and caption on two lines, for example "A" and "B" give
		// "A\nB". The duration is passed as the separate last argument.
		AppUtils
				.showLinkDialog(activity.dialogContext, title + "\n" + caption,
						duration);

	}

}
