/*
 * Per-row view references plus the row's bound position, stored as the row's tag.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.ImageView;

public class HomepageItemHolder
{
	public View dividerView;
	public ImageView imageView;
	public int position;
}
