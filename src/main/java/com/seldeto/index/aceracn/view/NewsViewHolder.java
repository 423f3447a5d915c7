/*
 * Caches the views of one news row so that a recycled row skips findViewById, and records the list
 * position the row is currently bound to.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NewsViewHolder {
	public ImageView image;

	public RelativeLayout imageLayout;
	public RelativeLayout titleLayout;
	public TextView title;
	public TextView subTitle;
	public ImageView dateImage;
	public TextView date;
	public TextView content;
	public View contentPadding;
	
	public int position;
}
