/*
 * Applies the vCard theme the user picks in the selector by passing its position to selectTheme.
 * Clearing the selection changes nothing.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.AdapterView;

class ThemeSelectedListener
	implements android.widget.AdapterView.OnItemSelectedListener
{
	final IndexVCardActivity activity;

	ThemeSelectedListener(IndexVCardActivity indexvcardactivity)
	{
		super();
		activity = indexvcardactivity;
	}

	public void onItemSelected(AdapterView adapterview, View view, int i, long l)
	{
		activity.selectTheme(i);
	}

	public void onNothingSelected(AdapterView adapterview)
	{
	}
}
