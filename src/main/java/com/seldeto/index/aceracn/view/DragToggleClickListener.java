/*
 * On click, toggles the favorite list between normal and select mode. Dragging in the list is
 * enabled only while select mode is on, and the adapter is refreshed so the rows redraw.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class DragToggleClickListener implements OnClickListener {
	final IndexFavoriteActivity	activity;

	DragToggleClickListener(IndexFavoriteActivity outer)
	{
		activity = outer;
	}

	@Override
	public void onClick(View v){
		AppUtils.hideKeyboard( activity.mActivity );
		
		// Nothing happens until the adapter exists, since the mode is kept on it.
		if (activity.adapter != null) {
			boolean dragMode = activity.adapter.isSelectMode();
			if (dragMode == true) {
				activity.listView.setDragEnabled( false );
			}
			else {
				activity.listView.setDragEnabled( true );
				// The drag hint toast is shown only when select mode is being switched on, and it
				// uses the parent activity as its context.
				Toast.makeText( activity.mActivity.getParent(), activity.mActivity.getResources().getString( R.string.favorite_drag_tips ), Toast.LENGTH_LONG ).show();
			}
			// The drag flag was set from the old mode before this flip, so drag ends up enabled
			// exactly when the new mode is select mode.
			activity.adapter.setSelectMode( dragMode == true ? false : true );
			activity.adapter.notifyDataSetChanged();
		}
	}
}
