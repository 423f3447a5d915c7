/*
 * Shares the current order list as text. The subject is the app name plus the share label, and the
 * message adds one line for each item in orderList. An item reuses the line stored by setSize, as
 * OrderPreviewClickListener does; otherwise its path text is built and stored first.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.BookDetail;
import com.seldeto.index.aceracn.utils.AppUtils;

class ShareClickListener2 implements OnClickListener {
	final IndexFavoriteActivity	activity;

	ShareClickListener2(IndexFavoriteActivity outer)
	{
		activity = outer;
	}

	@Override
	public void onClick(View v){
		AppUtils.hideKeyboard( activity.mActivity );
		
		// build the text to share
		StringBuilder builder = new StringBuilder();
		builder.append(activity.getResources().getString(R.string.app_name)).append(" ");
		builder.append(activity.getResources().getString(R.string.share_menu));
		String subject = builder.toString();
		// The colon and newline go only into the message, since the subject was taken before them.
		builder.append( ":\n" );
		for (BookDetail itemData : activity.orderList) {
			if (itemData.getSize() != null)
				builder.append( itemData.getSize() ).append( "\n" );
			else {
				// the item's own path text, kept apart from the message being built
				StringBuilder itemBuilder = new StringBuilder();
				String category = itemData.getLanguage();
				// Path parts are joined with " > " and empty ones are skipped; for example, Food,
				// empty, Rice and Fried give Food > Rice > Fried.
				if (category != null && !category.equals( "" )) {
					itemBuilder.append( category ).append( " > " );
				}
				category = itemData.getCategory();
				if (category != null && !category.equals( "" )) {
					itemBuilder.append( category ).append( " > " );
				}
				category = itemData.getSubtitle();
				if (category != null && !category.equals( "" )) {
					itemBuilder.append( category ).append( " > " );
				}
				category = itemData.getThumbnail();
				if (category != null && !category.equals( "" )) {
					itemBuilder.append( category );
				}
				// Storing the path with setSize lets later shares reuse it instead of rebuilding
				// it.
				itemData.setSize( itemBuilder.toString() );
				builder.append( itemData.getSize() ).append( "\n" );
			}
		}
		// With an empty orderList, the message is just the subject followed by a colon and a
		// newline.
		String message = builder.toString();
		AppUtils.shareText( activity.mActivity, activity.mActivity.getParent(), subject, message );
	}
}
