/*
 * Confirm handler for a multi-choice filter dialog: copies the list's checked rows into the
 * SearchFilter2 selection flags, then writes the filter's summary into the row's value view.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.widget.ListView;
import android.widget.TextView;

import com.seldeto.index.aceracn.menu.SearchFilter2;

class ChoiceDialogConfirmListener implements DialogInterface.OnClickListener
{
	private final SearchFilter2 photoItem;
	private final TextView valueView;
	final IndexAdvancedSearchActivity activity;

	ChoiceDialogConfirmListener(final IndexAdvancedSearchActivity this$0, final SearchFilter2 photoItem, final TextView valueView)
	{
        super();
        this.activity = this$0;
        this.photoItem = photoItem;
        this.valueView = valueView;
	}

	@Override
	public void onClick(final DialogInterface dialogInterface, final int which)
	{
		final ListView listView = ((AlertDialog) dialogInterface).getListView();
		final SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();

		// List position 0 is the extra leading entry, so option indexes are shifted by one
		if (checkedItemPositions.get(0))
		{
			// A checked leading entry clears every option, whatever else is checked.
			for (int i = 1; i < listView.getAdapter().getCount(); ++i)
			{
				this.photoItem.setSelected(i - 1, false);
			}
		}
		else
		{
			for (int i = 1; i < listView.getAdapter().getCount(); ++i)
			{
				// For example, with four rows and only row 2 checked, option 1 is selected and
				// options 0 and 2 are cleared.
				this.photoItem.setSelected(i - 1, checkedItemPositions.get(i));
			}
		}

		// The summary is built from the flags just written, so it reflects this confirm.
		String value = this.photoItem.buildSummary();
		this.valueView.setText(value);
	}
}
