/*
 * Child views of one search result row, stored in the row's tag by ShortcutSearchAdapter.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ShortcutSearchViewHolder {
	public RelativeLayout groupLayout;
	public TextView groupText;
	public TextView titleText;
	public View divider;
}
