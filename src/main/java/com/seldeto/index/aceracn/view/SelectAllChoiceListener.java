/*
 * Multi-choice listener that keeps the leading entry of a choice dialog exclusive of all other
 * entries, toggling rows through the list view itself.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

class SelectAllChoiceListener implements DialogInterface.OnMultiChoiceClickListener
{
	final IndexAdvancedSearchActivity activity;

	SelectAllChoiceListener(IndexAdvancedSearchActivity activity)
	{
        super();
        this.activity = activity;
	}

	// Item 0 excludes all other items: checking it unchecks the rest, checking another unchecks it
	@Override
	public void onClick(final DialogInterface dialogInterface, final int itemIndex, final boolean isChecked)
	{
		final ListView listView = ((AlertDialog) dialogInterface).getListView();
		final boolean checked = listView.isItemChecked(0);

		if (itemIndex == 0)
		{
			if (checked)
			{
				for (int i = 1; i < listView.getCount(); ++i)
				{
					if (listView.isItemChecked(i))
					{
						// performItemClick toggles the row as a tap would and re-enters this
						// listener with isChecked false, which changes nothing further.
						listView.performItemClick(listView, i, 0L);
					}
				}
			}
		}
		else
		{
			// Only a newly checked option clears the leading entry; unchecking an option leaves it
			// as it is.
			if (isChecked && checked)
			{
				listView.performItemClick(listView, 0, 0L);
			}
		}
	}
}
