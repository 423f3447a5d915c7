/*
 * Holds the title text, badge and icon views of one row built by AttrsListAdapter2.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.TextView;

class ItemViewHolder2 {
	final AttrsListAdapter2	adapter;

	ItemViewHolder2(AttrsListAdapter2 owner)
	{
		adapter = owner;
	}

	TextView title;
	View badge;
	View icon;
}
