/*
 * Keeps one multilink row's title and link views for MultilinkAdapter reuse.
 */
package com.seldeto.index.aceracn.view;

import android.widget.TextView;

public class MultilinkViewHolder {

	public TextView title;
	public TextView link;

}
