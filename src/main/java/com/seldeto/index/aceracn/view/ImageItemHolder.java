/*
 * Plain holder of a row's index, text view and image view, with no behaviour.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageItemHolder
{
	public int index;
	public TextView textView;
	public ImageView imageView;
}
