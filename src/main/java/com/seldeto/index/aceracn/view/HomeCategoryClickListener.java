/*
 * When the bound view is clicked, switches the home page to the category name captured at
 * construction, hiding the soft keyboard before the switch.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.utils.AppUtils;

class HomeCategoryClickListener implements OnClickListener {
	final IndexHomePageActivity	activity;
	private final String categoryName;

	HomeCategoryClickListener(IndexHomePageActivity outer, String string)
	{
		activity = outer;
		categoryName = string;
	}

	@Override
	public void onClick(View v){
		AppUtils.hideKeyboard( activity.activity );
		activity.switchTab( this.categoryName );
	}
}
