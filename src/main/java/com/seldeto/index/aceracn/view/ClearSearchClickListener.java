/*
 * Clear-button handler that rebuilds the activity's item views from scratch. It then resets every
 * filter's selection flags, header and range, and shows a short toast.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.Toast;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.SearchFilter2;

import java.util.ArrayList;

class ClearSearchClickListener implements View.OnClickListener
{
	final IndexAdvancedSearchActivity activity;

	ClearSearchClickListener(IndexAdvancedSearchActivity activity)
	{
        super();
        this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		this.activity.contentView.removeAllViews();
		this.activity.buildItemViews();

		for (final SearchFilter2 searchFilter : (ArrayList<SearchFilter2>) this.activity.searchItems)
		{
			for (int i = 1; i < searchFilter.getSelectedFlags().length; ++i)
			{
				searchFilter.setSelected(i - 1, false);
			}

			searchFilter.setHeader("");
			// Empty strings for the header and both range ends are the cleared state.
			searchFilter.setRange("", "");
		}

		// Duration 0 is Toast.LENGTH_SHORT.
		Toast.makeText(v.getContext(), R.string.advanced_search_clear_message, 0).show();
	}
}
